/*
 * Immutable triple of longs whose equality and hash use all three fields, while ordering uses only
 * the first.
 */
package unnamed;

import java.util.Objects;

public final class LongTriple implements Comparable {
    public final long primary, secondary, tertiary;
    
    public LongTriple(long primary, long secondary, long tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongTriple)) {
            return false;
        }
        LongTriple other = (LongTriple) obj;
        return this.primary == other.primary
                && this.secondary == other.secondary
                && this.tertiary == other.tertiary;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(primary, secondary, tertiary);
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-LongTriple argument throws ClassCastException, and a null one throws
        // NullPointerException on the field read below.
        LongTriple other = (LongTriple) obj;
        return Long.compare(primary, other.primary);
    }
}
