/*
 * Holds one question-attempt record, bound column by column by QuestionAttemptDao_Impl and also
 * mapped by Gson, whose SerializedName keys match the column names. Code and Id carry no
 * annotation, so Gson uses those field names as they stand. Text fields start as empty strings and
 * counters at 0.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

public class QuestionAttemptTable {
    public String Code = "";
    @SerializedName("content_name")
    public String ContentName = "";
    @SerializedName("attempt_count")
    public int AttemptCount = 0;
    @SerializedName("difficulty_level")
    public int DifficultyLevel = 0;
    @SerializedName("entry_date")
    public long EntryDate;
    @SerializedName("first_time")
    public int FirstTime = 0;
    @SerializedName("first_answer")
    public String FirstAnswer = "";
    /**
     * Left at 0 on a new object; the insert's nullif(?, 0) then sends NULL in its place.
     */
    public int Id;
    @SerializedName("pass_count")
    public int PassCount = 0;
    @SerializedName("pass_first_attempt")
    public int PassFirstAttempt = 0;
    @SerializedName("question_number")
    public String QuestionNumber = "";
    @SerializedName("season")
    public String Season = "";
    @SerializedName("subject")
    public String Subject = "";
    @SerializedName("exam_type")
    public String ExamType = "";
    @SerializedName("topic")
    public String Topic = "";
    @SerializedName("total_time")
    public int TotalTime = 0;
    @SerializedName("update_date")
    public long UpdateDate;
}
