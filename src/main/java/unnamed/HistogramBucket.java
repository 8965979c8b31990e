package unnamed;

/**
 * A bar of a histogram or chart: its range, how many values fall in it, and its value.
 */
public final class HistogramBucket {
    public double lowerBound;
    public double upperBound;
    public double count;
    public double value;
}
