/*
 * Lists stored practice results, optionally bounded by start_date and end_date strings and
 * narrowed to one subject. For a subject, each entry holds that subject's score, mark, time in
 * seconds and date. Without a subject, each entry holds the totals, the raw subject and score
 * lists and the date. Dates are formatted once per result and drive both the range filter and the
 * output, and an empty list gives a failed outcome.
 */
package com.qualera.ai.function;

import com.qualera.db.AppDB;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ResultTable;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ImportOutcome;

// Details of a practice by date or subject
public class PracticeResultAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Fetching Practice Result";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        // the username parameter is required
        ParameterData.get("username").toString();
        String subjectName = ParameterExists("subject") ? ParameterData.get("subject").toString() : "";
        // Both bounds are compared as plain strings against the formatted date, so they must
        // follow the yyyy-MM-dd HH:mm:ss layout or a leading part of it.
        String startDate = ParameterExists("start_date") ? ParameterData.get("start_date").toString() : "";
        String endDate = ParameterExists("end_date") ? ParameterData.get("end_date").toString() : "";
        ArrayList<HashMap<String, Object>> responses = new ArrayList<HashMap<String, Object>>();
        ResultDao_Impl resultDao = (ResultDao_Impl) AppDB.getInstance().resultDao();
        List<ResultTable> results = resultDao.getAllResults();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        for (ResultTable result : results)
        {
            Timestamp stamp = new Timestamp(result.entryDate * 1000L);
            long time = stamp.getTime();
            Date date = new Date(time);
            String dateStr = format.format(date);
            
            // Plain string comparison works because yyyy-MM-dd HH:mm:ss sorts the same way as time
            // does. A date-only start bound includes that whole day. The end bound is compared
            // against a prefix of the same length, so a date-only end bound includes that whole day.
            if (startDate != null && !startDate.isEmpty() && dateStr.compareTo(startDate) < 0) continue;
            if (endDate != null && !endDate.isEmpty() && dateStr.substring(0, Math.min(dateStr.length(), endDate.length())).compareTo(endDate) > 0) continue;
            
            if (subjectName != null && !subjectName.isEmpty())
            {
                HashMap<String, Double> scoreBySubject = result.getScoresBySubject();
                HashMap<String, Double> markBySubject = result.getMarksBySubject();
                // subjects and timeSpents are parallel comma lists. For example, "Maths,English"
                // with "120, 95" maps Maths to 120 and English to 95. Fewer times than subjects,
                // or a non-integer time, throws, and GetResponse turns that into its generic
                // error.
                String[] subjects = result.subjects.split(",");
                String[] times = result.timeSpents.split(",");
                int size = subjects.length;
                HashMap<String, Integer> timeBySubject = new HashMap<String, Integer>();
                
                for (int i = 0; i < size; i++)
                {
                    timeBySubject.put(subjects[i], Integer.parseInt(times[i].trim()));
                }
                
                if (scoreBySubject.containsKey(subjectName))
                {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("score", scoreBySubject.get(subjectName));
                    map.put("mark", markBySubject.get(subjectName));
                    // This is null when the subject is in the score map but not in the subjects
                    // list.
                    map.put("time_spent_in_second", timeBySubject.get(subjectName));
                    map.put("date", format.format(date));
                    responses.add(map);
                }
            }
            else
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("score", result.totalScore);
                map.put("mark", result.totalMark);
                map.put("time_spent_in_second", result.totalTimeSpent);
                map.put("subjects", result.subjects);
                map.put("subject_scores", result.scores);
                map.put("date", format.format(date));
                responses.add(map);
            }
        }
        
        // Reached when no result passes the date bounds or none contains the requested subject.
        if (responses.size() == 0)
        {
            return new ImportOutcome("No practice record found", false);
        }
        else
        {
            ImportOutcome func = new ImportOutcome(true, "Successful", responses);
            return func;
        }
    }
}
