/*
 * Immutable labelled time range; the constructor takes start and end before the label.
 */
package unnamed;

public final class TimeSpan {
    public final String label;
    public final long startMillis, endMillis;
    public TimeSpan(long start, long end, String label) {
        this.label = label;
        this.startMillis = start;
        this.endMillis = end;
    }
}
