package unnamed;

/**
 * Totals of the lecture activity of a class: materials counted, summed completion and times.
 */
public final class ProgressTotals {
    public int count;
    public int completion;
    public long timeSpent;
    public long activeTime;
}
