/*
 * Searches a subject's questions for a query through the product config, fetching at most 50
 * matches. It returns the question maps of the first max_number of them, capped at 10. No match
 * gives a failed outcome.
 */
package com.qualera.ai.function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CursorUtil;
import unnamed.ImportOutcome;
import unnamed.ProductConfig;
import unnamed.QuizQuestion;

// Searches the past questions of a subject by a query
public class SearchQuestionAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Search Past Questions";
    }
    
    @Override
    public ImportOutcome Execute()
    {
        String subjectName = ParameterData.get("subject").toString();
        String query = ParameterData.get("query").toString();
        // max_number is capped at 10 and defaults to 10: 25 gives 10 and 4 gives 4. Zero or a
        // negative value leaves the returned list empty while the outcome still reports success.
        int maxNo = ParameterExists("max_number") ? Integer.min(10, CursorUtil.toInt(ParameterData.get("max_number"))) : 10;
        ProductConfig productConfig = ProductConfig.load();
        List<? extends Map.Entry<QuizQuestion, ?>> questions = productConfig.collectItems(subjectName, query, "Search Everywhere", 50);
        
        if (questions.size() == 0) return new ImportOutcome("No question found. Check the query or subject.", false);
        
        // With 50 matches and a limit of 10, ten questions are returned; with 3 matches, all three
        // are.
        int size = Integer.min(maxNo, questions.size());
        ArrayList<Object> questionMaps = new ArrayList<Object>();
        
        for (int i = 0; i < size; i++)
        {
            Map.Entry<QuizQuestion, ?> question = questions.get(i);
            questionMaps.add(question.getKey().toMap());
        }
        
        ImportOutcome outcome = new ImportOutcome(true, "Successful", questionMaps);
        return outcome;
    }
}
