/*
 * Immutable start and end pair with value equality. length is end minus start, so start 3 and end
 * 7 give 4, and an end below the start gives a negative length.
 */
package unnamed;

public final class IntRange {
    public final int start, end;

    public IntRange(int start, int end) { this.start = start; this.end = end; }

    public final int length() { return end - start; }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final IntRange p = (IntRange) o;

        if (end != p.end) return false;
        return start == p.start;
    }

    /**
     * For example, start 1 and end 2 hash to 31 * 1 + 2 = 33.
     */
    @Override public final int hashCode() { return 31 * start + end; }

    @Override public final String toString() { return ViewStringUtils.appendIntAndString(new StringBuilder("[").append(start).append(", "), end, "]"); }
}
