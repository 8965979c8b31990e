/*
 * Immutable pair of int positions with an inclusive flag; EMPTY is the span from 0 to 0 with the
 * flag off.
 */
package unnamed;

public final class FlaggedSpan {
    public static final FlaggedSpan EMPTY = new FlaggedSpan(0, 0, false);
    public final boolean inclusive;
    public final int start, end;

    public FlaggedSpan(int start, int end, boolean inclusive) {
        this.inclusive = inclusive;
        this.start = start;
        this.end = end;
    }
}
