/*
 * Fetches the stored question attempts for a content and subject and groups them by topic. For
 * each topic it totals the attempt count, the time spent and the number of attempts with at least
 * one pass. It returns one map per topic with these figures and a "passed/total" score string.
 * Both content and subject parameters are required; a missing one throws at toString, and
 * GetResponse reports it as its generic error.
 */
package com.qualera.ai.function;

import com.qualera.db.AppDB;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.QuestionAttemptTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.ImportOutcome;
import unnamed.TopicStats;

// Per-topic pass count, question count and time spent for a content and subject
public class PracticeTopicAnalysisAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Topic Analysis";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        String subject = ParameterData.get("subject").toString();
        // The content parameter is held in a variable named season and passed as the first query
        // argument.
        String season = ParameterData.get("content").toString();
        // Both values are upper-cased before the query, so the caller's casing does not change
        // what is passed.
        season = season.toUpperCase();
        subject = subject.toUpperCase();
        HashMap<String, TopicStats> topicStats = new HashMap<>();
        QuestionAttemptDao_Impl attemptDao = (QuestionAttemptDao_Impl) AppDB.getInstance().questionAttemptDao();
        List<QuestionAttemptTable> attempts = attemptDao.findByExamAndSubject(season, subject);
        
        for (QuestionAttemptTable attempt : attempts)
        {
            String topic = attempt.Topic;
            
            // The first attempt seen for a topic creates zeroed stats; every later attempt updates
            // the same object.
            if (!topicStats.containsKey(topic))
            {
                TopicStats stats = new TopicStats();
                stats.passed = 0.0;
                stats.total = 0.0;
                stats.timeSpent = 0;
                stats.questionCount = 0;
                stats.topic = topic;
                topicStats.put(topic, stats);
            }
            
            TopicStats stats = topicStats.get(topic);
            stats.questionCount += 1;
            stats.timeSpent += attempt.TotalTime;
            // An attempt counts once as passed when PassCount is above zero, however large it is.
            // Three attempts with pass counts 2, 0 and 1 give the score "2.0/3.0". questionCount
            // and total always rise together.
            stats.passed += attempt.PassCount > 0 ? 1.0 : 0.0;
            stats.total += 1.0;
        }
        
        if (topicStats.size() == 0)
        {
            return new ImportOutcome("No result found for the given user and subject.", false);
        } 
        else
        {
            ArrayList<HashMap<String, Object>> responses = new ArrayList<HashMap<String, Object>>();
            // HashMap key order is unspecified, so the response list comes in no particular topic
            // order.
            Set<String> keys = topicStats.keySet();
            
            for(String key : keys)
            {
                TopicStats stats = topicStats.get(key);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("topic", stats.topic);
                map.put("question_count", stats.questionCount);
                map.put("score", stats.passed + "/" + stats.total);
                map.put("time_spent_in_sec", stats.timeSpent);
                
                responses.add(map);
            }
            
            ImportOutcome func = new ImportOutcome(true, "Successful", responses);
            return func;
        }
    }
}
