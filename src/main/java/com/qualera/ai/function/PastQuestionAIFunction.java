/*
 * Reads a subject, a season and a comma-separated list of question indices, and builds a quiz
 * paper for that subject filtered by season. It returns the requested questions in a map keyed by
 * their index. An unknown subject or a season that yields no questions gives a failed outcome
 * listing the valid names, so the model can retry. The subject, season and question_indices
 * parameters are required: a missing one throws at toString, and GetResponse reports that as its
 * generic error.
 */
package com.qualera.ai.function;

import com.google.gson.Gson;

import java.util.HashMap;

import unnamed.AppSettings;
import unnamed.CourseSession;
import unnamed.CursorUtil;
import unnamed.ExamConfig;
import unnamed.ImportOutcome;
import unnamed.QuizPaper;
import unnamed.QuizQuestion;
import unnamed.ProductConfig;
import unnamed.ExamSection;
import unnamed.StringUtil;

// Gives back past questions of a subject and season by their indices
public class PastQuestionAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return StringUtil.concat("Fetching ", AppSettings.productShortName, " Questions");
    }
    
    @Override
    public ImportOutcome Execute()
    {
        String examType = "Objective";
        
        // Defaults to Objective; any value other than "Objective", ignoring case, selects the
        // theory config.
        if (ParameterExists("exam_type")) examType = ParameterData.get("exam_type").toString();
        
        String subjectName = ParameterData.get("subject").toString();
        String season = ParameterData.get("season").toString();
        String indicesStr = ParameterData.get("question_indices").toString();
        String[] indices = indicesStr.split(",");
        // The first topic of the product config is always used, whatever subject is asked for.
        CourseSession subject = ProductConfig.load().getFirstTopic();
        ExamConfig examConfig = examType.equalsIgnoreCase("Objective") ? subject.objective : subject.theory;
        
        if (examConfig == null) return new ImportOutcome("The provided exam type does not exists.", false);
        
        ExamSection index = examConfig.findSubject(subjectName);
        Gson gson = new Gson();
        
        if (index == null)
        {
            String string = gson.toJson(examConfig.subjectNames);
            return new ImportOutcome(StringUtil.concat("You provided an invalid subject. Here is a list of valid subject: ", string), false);
        }
        
        // The season filter is stored on the section object itself before the paper is built from
        // it.
        index.filter = season;
        QuizPaper paper = new QuizPaper(index, false, false, true, 0);
        if (paper.empty) 
        {
            String string = gson.toJson(index.topicNames);
            return new ImportOutcome("An error occurred when fetching the questions. Ensure the season is valid. Here is a list of valid seasons: " + string, false);
        }
        HashMap<String, Object> responseData = new HashMap<String, Object>();
        // Each index gets its own entry. With 40 questions and indices "3,45,-1", key "3" holds
        // the question map, "45" holds "Maximum index is 39", and "-1" holds the negative-index
        // message. A repeated index overwrites its earlier entry.
        int size = paper.questions.size();
        
        for (String indexStr : indices)
        {
            int questionIndex = CursorUtil.toInt(indexStr);
            
            if (questionIndex >= size)
            {
                responseData.put(""+questionIndex, "Question index too large. Maximum index is " + (size - 1) + ".");
            }
            else if (questionIndex < 0)
            {
                responseData.put(""+questionIndex, "Question index cannot be negative. Minimum index is 0.");
            }
            else
            {
                QuizQuestion question = (QuizQuestion) paper.questions.get(questionIndex);
                responseData.put(""+questionIndex, question.toMap());
            }
        }
        
        ImportOutcome outcome = new ImportOutcome(true, "Successfully retrieved past questions.", responseData);
        return outcome;
    }
}
