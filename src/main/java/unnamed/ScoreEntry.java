package unnamed;

import com.qualera.db.ChallengeResultTable;

import java.util.Locale;
import java.util.Map;

/**
 * One row of a leaderboard or challenge scoreboard: who scored what, in how much time.
 */
public class ScoreEntry {
    public String username = "";
    public String name = "";
    public String state = "";
    public String country = "";
    public String school = "";
    public String platform = "";
    public String subjectCombo = "";
    public String extra = "";
    public String keys = "";
    public String keysText = "";
    public String timeLabel = "";
    public String timeSpent = "";
    public double score;
    public double percent;
    public double aggregate;
    public double weightedScore;
    public int time;
    public int rank;

    public ScoreEntry() {
    }

    /**
     * The entry for one subject (or "__ALL__") of a stored challenge result.
     */
    public ScoreEntry(ChallengeResultTable table, String key) {
        Map<String, Object> result = table.getResultMap().get(key);
        this.username = table.username;
        this.name = table.name;
        this.state = table.state;
        this.country = table.country;
        this.school = table.school;
        this.platform = table.platform;
        this.score = number(result.get("score"));
        this.percent = number(result.get("percent"));
        this.aggregate = number(result.get("aggregate"));
        this.weightedScore = this.aggregate;
        this.time = (int) number(result.get("time"));
        this.timeLabel = formatTime(this.time);
        this.timeSpent = this.timeLabel;
    }

    private static double number(Object value) {
        return value == null ? 0.0 : Double.parseDouble(value.toString());
    }

    /**
     * Seconds as minutes and seconds, e.g. 125 gives "2m 5s".
     */
    private static String formatTime(int seconds) {
        return (seconds / 60) + "m " + (seconds % 60) + "s";
    }

    public String getState() {
        return state;
    }

    /**
     * Where the entry comes from: state and country, or the country alone.
     */
    public String getDetail() {
        if (state == null || state.length() == 0) {
            return country;
        }
        return state + ", " + country;
    }

    /**
     * The score as a number when showScore is set, otherwise as a percentage.
     */
    public String formatScore(boolean showScore) {
        if (showScore) {
            return String.format(Locale.US, "%.1f", score);
        }
        return String.format(Locale.US, "%.1f%%", percent * 100.0);
    }

    public String computeScore(boolean showScore) {
        return formatScore(showScore);
    }
}
