/*
 * Holds one exam result row plus the logic that builds it and reads it back. saveExamResult turns
 * an ExamReport into a row whose per-section columns are comma-joined lists in section order. It
 * also stores the full report as JSON in data and passes the row to AsyncRunner together with a
 * SaveTask carrying the callback. getMarksBySubject and getScoresBySubject reverse the joins by
 * splitting subjects alongside marks or scores, and getDataMap parses data back into a map.
 */
package com.qualera.db;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.AsyncRunner;
import unnamed.Callback;
import unnamed.DateUtil;
import unnamed.ExamReport;
import unnamed.SaveTask;
import unnamed.SectionReport;
import unnamed.TableWriter;
import unnamed.TaggedConsumer;
import unnamed.ValueMapper;

public class ResultTable {
    @SerializedName("number_questions")
    public String numberQuestions;

    @SerializedName("entry_date")
    public long entryDate;

    @SerializedName("total_attempted")
    public int totalAttempted;

    public long id;

    @SerializedName("content_name")
    public String contentName;

    @SerializedName("total_score")
    public double totalScore;

    @SerializedName("total_time_spent")
    public int totalTimeSpent;

    @SerializedName("time_provided")
    public int timeProvided;

    @SerializedName("total_mark")
    public double totalMark;

    /**
     * Comma-joined section names. marks, scores, timeSpents and numberQuestions hold one entry per
     * name in this same order.
     */
    @SerializedName("subjects")
    public String subjects;

    @SerializedName("scores")
    public String scores;

    @SerializedName("marks")
    public String marks;

    @SerializedName("time_spents")
    public String timeSpents;

    /**
     * Holds JSON from ExamReport.toMap(). The empty default makes getDataMap return null.
     */
    @SerializedName("data")
    public String data = "";

    @SerializedName("exam_type")
    public String examType;

    @SerializedName("exam_mode")
    public String examMode;

    // Builds a result row from the exam report (per-section values joined with commas) and saves it in the background
    public static void saveExamResult(ExamReport examReport, String examType, String examMode, final Callback callback) {
        final ResultTable resultTable = new ResultTable();
        final String examName = examReport.examName;
        final LinkedHashMap<String, SectionReport> subjectResult = examReport.sectionData;
        resultTable.contentName = examName;
        resultTable.examType = examType;
        resultTable.examMode = examMode;
        resultTable.totalTimeSpent = examReport.totalTime;
        resultTable.timeProvided = examReport.answerTime;
        resultTable.totalScore = examReport.scaledMark;
        resultTable.totalMark = examReport.targetMark;
        resultTable.totalAttempted = examReport.totalAttempts;
        final ArrayList<String> sectionNames = examReport.sectionNames;
        // A comma inside a section name would later split into two names in getMarksBySubject and
        // getScoresBySubject, putting names and values out of line.
        resultTable.subjects = String.join(",", sectionNames);
        ArrayList scoreValues = new ArrayList();
        int size = sectionNames.size();
        int i = 0;
        // Every name in sectionNames must be a key of sectionData, or get(section) returns null
        // and the field access throws NullPointerException. The same holds for the three loops
        // below.
        while (i < size) {
            String section = sectionNames.get(i);
            i++;
            // The int cast drops any fractional part, so a scaledTotal of 7.9 is stored as 7.
            scoreValues.add(Integer.valueOf((int) subjectResult.get(section).scaledTotal));
        }
        resultTable.scores = String.join(",", (Iterable) scoreValues.stream().map(new ValueMapper((byte) 2)).collect(
            Collectors.toList()));
        ArrayList markValues = new ArrayList();
        int size2 = sectionNames.size();
        int i2 = 0;
        while (i2 < size2) {
            String section = sectionNames.get(i2);
            i2++;
            // scaledAnswered feeds the marks column, so getMarksBySubject returns these values,
            // truncated to int like the scores.
            markValues.add(Integer.valueOf((int) subjectResult.get(section).scaledAnswered));
        }
        resultTable.marks = String.join(",", (Iterable) markValues.stream().map(new ValueMapper((byte) 3)).collect(
            Collectors.toList()));
        ArrayList timeValues = new ArrayList();
        int size3 = sectionNames.size();
        int i3 = 0;
        while (i3 < size3) {
            String section = sectionNames.get(i3);
            i3++;
            timeValues.add(Integer.valueOf(subjectResult.get(section).totalTime));
        }
        resultTable.timeSpents = String.join(",", (Iterable) timeValues.stream().map(new ValueMapper((byte) 4)).collect(
            Collectors.toList()));
        ArrayList questionCounts = new ArrayList();
        int size4 = sectionNames.size();
        int i4 = 0;
        while (i4 < size4) {
            String section = sectionNames.get(i4);
            i4++;
            questionCounts.add(Integer.valueOf(subjectResult.get(section).questionCount));
        }
        resultTable.numberQuestions = String.join(",", (Iterable) questionCounts.stream().map(new ValueMapper((byte) 5)).collect(
            Collectors.toList()));
        // The full report is kept as JSON so getDataMap can rebuild it as a map.
        resultTable.data = new Gson().toJson(examReport.toMap());
        resultTable.entryDate = DateUtil.now();
        // id is never set and stays 0, which ResultDao_Impl's insert sends as NULL. The one-row
        // list goes to TableWriter, and the SaveTask is wrapped in a TaggedConsumer as
        // AsyncRunner's second argument.
        final SaveTask saveTask = new SaveTask((byte) 0, examReport, callback, resultTable, examType);
        final ArrayList rows = new ArrayList();
        rows.add(resultTable);
        AsyncRunner.runAsync(new TableWriter(rows, (byte) 2), new TaggedConsumer(saveTask, (byte) 14));
    }

    /**
     * The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime. Under Gson's
     * default settings, JSON numbers come back as Double.
     */
    public final Map<String, Object> getDataMap() {
        return (Map) new Gson().fromJson(this.data, (Type) new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Pairs subjects and marks by position: subjects "Math,English" with marks "40, 35.5" gives
     * {Math=40.0, English=35.5}, with trim removing the space. marks must hold no more entries
     * than subjects, and each entry must parse as a number. A repeated subject keeps its last
     * value, and the HashMap does not keep section order.
     */
    public final HashMap<String, Double> getMarksBySubject() {
        String[] subjectNames = this.subjects.split(",");
        String[] markValues = this.marks.split(",");
        HashMap<String, Double> hashMap = new HashMap<>();
        for (int i = 0; i < markValues.length; i++) {
            hashMap.put(subjectNames[i], Double.parseDouble(markValues[i].trim()));
        }
        return hashMap;
    }

    /**
     * Uses the same positional pairing as getMarksBySubject but reads scores, with the same rules
     * on entry counts, parsing and repeated names.
     */
    public final HashMap<String, Double> getScoresBySubject() {
        String[] subjectNames = this.subjects.split(",");
        String[] scoreValues = this.scores.split(",");
        HashMap<String, Double> hashMap = new HashMap<>();
        for (int i = 0; i < scoreValues.length; i++) {
            hashMap.put(subjectNames[i], Double.parseDouble(scoreValues[i].trim()));
        }
        return hashMap;
    }
}
