/*
 * Fetches the question attempts for the given subject value and collects the distinct seasons
 * practised. The seasons are grouped under one key per content name and exam type. An empty
 * grouping gives a failed outcome naming the subject.
 */
package com.qualera.ai.function;

import com.qualera.db.AppDB;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImportOutcome;
import unnamed.StringUtil;

// Get the list of practiced exam seasons
public class PracticedSeasonAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Fetching Seasons";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        String subject = ParameterData.get("subject").toString();
        HashMap<String, List<String>> seasons = new HashMap<String, List<String>>();
        // The subject parameter is passed to the lookup by exam type; a missing parameter throws
        // at toString and ends as GetResponse's generic error.
        List<QuestionAttemptTable> attempts = ((QuestionAttemptDao_Impl) AppDB.getInstance().questionAttemptDao()).findByExamType(subject);
        
        for (QuestionAttemptTable attempt : attempts)
        {
            // Content "Physics" with exam type "Objective" gives the key "Physics : Objective".
            String key = attempt.ContentName + " : " + attempt.ExamType;
            
            if (!seasons.containsKey(key)) seasons.put(key, new ArrayList<String>());
            
            // The contains check keeps each season once per key, so each list is in first-seen
            // order.
            if (!seasons.get(key).contains(attempt.Season)) seasons.get(key).add(attempt.Season);
        }
        
        if (seasons.size() == 0)
        {
            return new ImportOutcome(StringUtil.concat("User has not practiced any question from ", subject, "."), false);
        }
        else
        {
            ImportOutcome func = new ImportOutcome(true, "Successful.", seasons);
            return func;
        }
    }
}
