/*
 * Immutable value pair of two SeekPositions, both checked non-null at construction, so the members
 * below can dereference them freely. Equality, hashing and text all derive from the two elements.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class TypedPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public TypedPair(SeekPosition element1, SeekPosition element2) {
        this.first = Preconditions.checkNotNull(element1);
        this.second = Preconditions.checkNotNull(element2);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class must match, so only another TypedPair can compare equal.
        if (object == null || TypedPair.class != object.getClass()) {
            return false;
        }
        TypedPair other = (TypedPair) object;
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        // Order matters: swapping the elements generally changes the hash, just as it breaks
        // equality.
        return this.first.hashCode() * 31 + this.second.hashCode();
    }

    @Override
    public final String toString() {
        String second;
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.first);
        // Equal elements print once, as [a]; different ones print as [a, b].
        if (this.first.equals(this.second)) {
            second = "";
        } else {
            second = ", " + this.second;
        }
        sb.append(second).append("]");
        return sb.toString();
    }
}
