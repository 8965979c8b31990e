package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class UtmeScoreRange {
    public int cutoffScore;
    public String institution;
    public String course;
    public String campus;
    public String session;
    public ArrayList scores;
    public String studyMode;
    public RuleSet firstSubject;
    public RuleSet secondSubject;
    public String level;
    public CourseConstants seasonInfo;
    // The program the candidates applied for
    public String programName;
    // The number of candidates
    public int candidateCount;
    // The minimum score of all the candidates
    public int minScore;
    // The minimum score of the top 50 candidates
    public int top50MinScore;
    // The minimum score of the top 20 candidates
    public int top20MinScore;
    // The minimum score of the top 100 candidates
    public int top100MinScore;
    // The maximum score of all the candidates
    public int maxScore;

    /**
     * Picks the widest top-N band the candidate count allows: over 100 uses the top 100, over 50
     * the top 50, over 20 the top 20, else all. The result holds "title", "range" and "note".
     */
    public final HashMap getScoreRange() {
        int max = maxScore;
        int candNo = candidateCount;
        HashMap map = new HashMap();
        String val = "";
        String title = "";
        String x = String.format("This range is based on data from previous UTME seasons for candidates who applied for %1$s in %2$s.", programName, seasonInfo.name);
        // Example: 75 candidates fails this test but passes the next, so the range reads
        // "top50MinScore - maxScore".
        if (candNo > 100) {
            val += top100MinScore + " - " + max;
            title += "UTME Score Range of Top 100 Candidates";
        }
        else if (candNo > 50) {
            val += top50MinScore + " - " + max;
            title += "UTME Score Range of Top 50 Candidates";
        }
        else if (candNo > 20) {
            val += top20MinScore + " - " + max;
            title += "UTME Score Range of Top 20 Candidates";
        }
        else {
            val += minScore + " - " + max;
            title += "UTME Score Range of All Candidates";
        }
        map.put("title", title);
        map.put("range", val);
        map.put("note", x);
        return map;
    }
}
