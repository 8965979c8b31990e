/*
 * Holds the settings of a lecture test: question style, subject and season, number of questions,
 * time allowed, mode, marks, and switches for retakes, shuffling and the chat bot. Mode is a plain
 * string checked by the four Is…Mode predicates. Objects start with the defaults below, are filled
 * from a map of named values, or are copied with Clone.
 */
package com.qualera.cqu;

import java.util.Map;

import unnamed.ListUtils;

public class LectureTestAttribute {
    public static final String PRACTICE_MODE = "PRACTICE";
    public static final String STUDY_MODE = "STUDY";
    public static final String PASS_MODE = "PASS";
    public static final String MOCK_MODE = "MOCK";

    public boolean IsObjective = true;
    public String Subject = "";
    public String Season = "";
    public String QuestionNumber = "ALL";
    /**
     * Mode defaults to practice; a mode outside the four constants makes every Is…Mode predicate
     * false.
     */
    public int Duration = 1800; public String Mode = PRACTICE_MODE;
    public int ObtainableMark = 100;
    public int PassMark = 50;
    public boolean Retake = true;
    public boolean ShuffleQuestion = true;
    public boolean ShuffleOption = true;
    public boolean EnableChatBot = true;

    /**
     * The mode checks are exact and case-sensitive, so "practice" does not match PRACTICE_MODE.
     */
    public boolean IsPracticeMode(){
        return Mode.equals(PRACTICE_MODE);
    }

    public boolean IsStudyMode(){
        return Mode.equals(STUDY_MODE);
    }

    public boolean IsPassMode(){
        return Mode.equals(PASS_MODE);
    }

    public boolean IsMockMode(){
        return Mode.equals(MOCK_MODE);
    }

    public LectureTestAttribute(){}

    /**
     * Every key must be present. A missing string key fails in toString, and the boolean values
     * are unboxed from Boolean, so a missing one throws NullPointerException and a non-Boolean
     * one, such as the string "true", throws ClassCastException.
     */
    public LectureTestAttribute(Map<String, Object> data){
        IsObjective = (boolean) data.get("IsObjective");
        Subject = data.get("Subject").toString();
        Season = data.get("Season").toString();
        QuestionNumber = data.get("QuestionNumber").toString();
        Duration = ListUtils.toInt(data.get("Duration"));
        Mode = data.get("Mode").toString();
        ObtainableMark = ListUtils.toInt(data.get("ObtainableMark"));
        PassMark = ListUtils.toInt(data.get("PassMark"));
        Retake = (boolean)data.get("Retake");
        ShuffleQuestion = (boolean)data.get("ShuffleQuestion");
        ShuffleOption = (boolean)data.get("ShuffleOption");
        EnableChatBot = (boolean)data.get("EnableChatBot");
    }

    /**
     * Copies all twelve fields, Mode included, into a fresh object.
     */
    public LectureTestAttribute Clone(){
        LectureTestAttribute clone = new LectureTestAttribute();
        clone.IsObjective = IsObjective;
        clone.Subject = Subject;
        clone.Season = Season;
        clone.QuestionNumber = QuestionNumber;
        clone.Duration = Duration;
        clone.ObtainableMark = ObtainableMark;
        clone.Mode = Mode;
        clone.PassMark = PassMark;
        clone.Retake = Retake;
        clone.ShuffleQuestion = ShuffleQuestion;
        clone.ShuffleOption = ShuffleOption;
        clone.EnableChatBot = EnableChatBot;
        return clone;
    }
}
