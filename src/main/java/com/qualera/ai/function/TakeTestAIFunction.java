/*
 * Builds a test from a content name, an exam type, a time in minutes and a "data" list of
 * per-subject specs. Each distinct subject becomes one QuizPaper, made either from a season filter
 * on the exam section or from a keyword search. The papers are wrapped in an ExamAttempt in
 * PRACTICE mode, and a prepared ExamPracticeScreen is placed in the inherited UIAction field. The
 * outcome data only maps each subject to its question count. An unknown content or subject, or an
 * empty search, aborts with a failed outcome.
 */
package com.qualera.ai.function;

import com.qualera.db.ScoreTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.CourseSession;
import unnamed.CursorUtil;
import unnamed.ExamAttempt;
import unnamed.ExamConfig;
import unnamed.ExamPracticeScreen;
import unnamed.ImportOutcome;
import unnamed.ProductConfig;
import unnamed.QuestionAdapter;
import unnamed.QuizPaper;
import unnamed.QuizQuestion;
import unnamed.ExamSection;

// builds a test from subjects whose questions come from a season or from a keyword search
// exam_type: Objective/Theory
public class TakeTestAIFunction extends BaseAIFunction 
{
    @Override
    public String GetBusyMessage()
    {
        return "Preparing test";
    }
    
    /**
     * Used as a method reference to keep the question from each search entry and drop the entry's
     * value.
     */
    private static QuizQuestion extractQuestion(Map.Entry<QuizQuestion, ?> pair)
    {
        return pair.getKey();
    }
    
    @Override
    public ImportOutcome Execute()
    {
        // the username parameter is required
        ParameterData.get("username").toString();
        String content = ParameterData.get("content").toString();
        String examType = ParameterData.get("exam_type").toString();
        int timeMinute = CursorUtil.toInt(ParameterData.get("time"));
        // Unchecked: "data" must be a JSON array of objects. Each object needs subject,
        // question_count, source_type and source_value, or toString throws further down.
        List<Map> subjects = (List<Map>)ParameterData.get("data");
        ArrayList<QuizPaper> papersList = new ArrayList<QuizPaper>();
        ProductConfig productConfig = ProductConfig.load();
        CourseSession topic = null;
        
        // When the config has a single topic, the content parameter is ignored.
        if (productConfig.topics.size() == 1)
        {
            topic = productConfig.getFirstTopic();
        }
        else
        {
            topic = productConfig.findTopicByName(content);
        }
        
        if (topic == null) return new ImportOutcome("Content name does not exists", false);
        
        // Any exam_type other than "Objective", ignoring case, selects the theory config.
        ExamConfig examConfig = examType.equalsIgnoreCase("Objective") ? topic.objective : topic.theory;
        ArrayList<String> overWritedSubjectNames = new ArrayList<String>();
        
        for (Map subject : subjects)
        {
            String subjectName = subject.get("subject").toString();
            
            // Only the first spec for a subject name is used; a later spec with the same name is
            // skipped.
            if (overWritedSubjectNames.contains(subjectName))
            {
                continue;
            }
            else
            {
                overWritedSubjectNames.add(subjectName);
            }
            
            int questionCount = CursorUtil.toInt(subject.get("question_count"));
            String sourceType = subject.get("source_type").toString();
            String sourceValue = subject.get("source_value").toString();
            ExamSection index = examConfig.findSubject(subjectName);
            
            // One unknown subject aborts the whole test and discards the papers already built.
            if (index == null) return new ImportOutcome("Invalid subject name - " + subjectName, false);
            
            // Only "season", ignoring case, uses the season filter; any other source type runs a
            // keyword search with source_value as the query.
            if (sourceType.equalsIgnoreCase("season"))
            {
                // The count, filter and a fresh entry list are set on the shared section object
                // before the paper is built from it.
                index.count = questionCount;
                index.filter = sourceValue;
                index.entries = new ArrayList<>();
                
                QuizPaper quizPaper = new QuizPaper(index, true, true, false);
                papersList.add(quizPaper);
            }
            else
            {
                List<? extends Map.Entry<QuizQuestion, ?>> entries = index.search(questionCount, "Search Everywhere", sourceValue);
                List<QuizQuestion> questions = entries.stream().map(TakeTestAIFunction::extractQuestion).collect(Collectors.toList());
                
                if (questions.isEmpty()) return new ImportOutcome("There is no question found in subject - " + subjectName, false);
                
                boolean objectiveType = examConfig.objectiveType;
                // The search path builds the paper by hand, with zeroed counters and the subject
                // name as both subject and key. groupedMode follows whether the exam config is
                // objective.
                QuizPaper quizPaper = new QuizPaper();
                quizPaper.passCount = 0;
                quizPaper.scoredCount = 0;
                quizPaper.activeCount = 0;
                quizPaper.totalScore = 0.0;
                quizPaper.totalWeight = 0.0;
                quizPaper.totalValue = 0;
                quizPaper.currentIndex = 0;
                quizPaper.empty = false;
                quizPaper.subject = subjectName;
                quizPaper.key = subjectName;
                quizPaper.groupedMode = objectiveType;
                quizPaper.questions = questions;
                papersList.add(quizPaper);
            }
        }
        
        // This only happens when the data list is empty, since every first spec for a subject
        // either adds a paper or returns early.
        if (papersList.isEmpty()) return new ImportOutcome("There is no subject data.", false);
        
        HashMap<String, Object> data = new HashMap<String, Object>();
        
        for (QuizPaper paper : papersList)
        {
            // A Maths paper with 20 questions gives the entry "Maths" mapped to "20 Questions".
            data.put(paper.subject, paper.questions.size() + " Questions");
        }
        
        String practiceMode = "Practice".toUpperCase();
        String primaryContent = topic.name;
        ExamAttempt syllabus = new ExamAttempt(papersList, timeMinute, practiceMode, primaryContent);
        ExamPracticeScreen practiceAction = new ExamPracticeScreen();
        practiceAction.scoreTable = new ScoreTable(0);
        practiceAction.practiceResult = null;
        practiceAction.syllabus = syllabus;
        practiceAction.finished = true;
        QuestionAdapter settings = new QuestionAdapter();
        practiceAction.settings = settings;
        // The prepared screen leaves this function through UIAction, not through the outcome data.
        UIAction = practiceAction;
        ImportOutcome func = new ImportOutcome(true, "Test created and started. User now has access to test interface.", data);
        return func;
    }
}
