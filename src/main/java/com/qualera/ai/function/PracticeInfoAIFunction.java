/*
 * Loads every stored practice result and maps each result's formatted entry time to a "score/mark"
 * string. The string holds the totals, or the figures for one subject when a "subject" parameter
 * is given. Results lacking that subject are skipped, and an empty map gives a failed outcome.
 */
package com.qualera.ai.function;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ImportOutcome;

// Get summary details of past practices
public class PracticeInfoAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Fetching Practice Info";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        String subject = ParameterExists("subject") ? ParameterData.get("subject").toString() : "";
        HashMap<String, Object> response = new HashMap<>();
        
        ResultDao_Impl resultDao = (ResultDao_Impl) AppDB.getInstance().resultDao();
        List<ResultTable> results = resultDao.getAllResults();
        // The pattern has one-second resolution in the device's default time zone. Two results
        // stamped in the same second share a key, so the later one in the list replaces the
        // earlier.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        for (ResultTable result : results)
        {
            // entryDate is stored in seconds; multiplying by 1000 gives the milliseconds that
            // Timestamp and Date expect.
            Timestamp stamp = new Timestamp(result.entryDate * 1000L);
            long time = stamp.getTime();
            Date date = new Date(time);
            String dateStr = format.format(date);
            
            if (subject != null && !subject.isEmpty())
            {
                HashMap<String, Double> scoreBySubject = result.getScoresBySubject();
                HashMap<String, Double> markBySubject = result.getMarksBySubject();
                
                // The score map decides membership. The mark is read from a separate map, so it
                // prints as null if that map lacks the subject.
                if (scoreBySubject.containsKey(subject))
                {
                    response.put(dateStr, scoreBySubject.get(subject) + "/" + markBySubject.get(subject));
                }
            }
            else
            {
                // Example: a total score of 30.0 and a total mark of 40.0 give the value
                // "30.0/40.0" if both fields are doubles.
                response.put(dateStr, result.totalScore + "/" + result.totalMark);
            }
        }
        
        if (response.size() == 0)
        {
            return new ImportOutcome("No practice record found", false);
        }
        else
        {
            ImportOutcome func = new ImportOutcome(true, "Successful", response);
            return func;
        }
    }
}
