package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One section (subject) of an exam report: marks scored (totalMark) out of answeredMark, counts,
 * time in seconds, per-topic scores and the question records.
 */
public final class SectionReport {
    public String name;
    public String season;
    public int questionCount;
    public int totalView;
    public int totalAttempts;
    public int totalCorrectAttempts;
    public double totalMark;
    public double answeredMark;
    public int totalTime;
    public LinkedHashMap topics;
    public double scaledAnswered;
    public double scaledTotal;
    public boolean isObjective;
    public Map difficultyLevels;
    public ArrayList questions;
}
