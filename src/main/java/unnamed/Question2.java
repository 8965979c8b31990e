package unnamed;

/**
 * The properties SwitchComparator kinds 8, 11 and 12 rank candidates by: flags first, then counts,
 * intervals, accuracy and difficulty.
 */
public final class Question2 {
    public boolean due;
    public boolean favorable;
    public boolean grouped;
    public boolean increasing;
    public boolean hasAudio;
    public boolean answered;
    public boolean hasExplanation;
    public boolean pinned;
    public boolean needsExplanation;
    public int attempts;
    public int lastAttempt;
    public int secondInterval;
    public int accuracy;
    public int currentInterval;
    public int difficulty;
    public int interval;
    public int nextInterval;
    public int sortKey;
}
