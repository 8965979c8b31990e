package unnamed;

/**
 * One material's row of the detailed class report: its topic and type, completion in percent,
 * views, time and pages, and for a test its first and best scores, attempts and last attempt
 * date (seconds).
 */
public final class ReportRow {
    public String topic;
    public String type;
    public int completion;
    public int viewCount;
    public int viewTime;
    public int playTime;
    public int pageCount;
    public int firstScore;
    public int firstTime;
    public int bestScore;
    public int bestTime;
    public int attemptCount;
    public long lastAttemptDate;
}
