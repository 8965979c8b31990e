/*
 * Wraps an ObjectList, taking its equality and text from the list and using the list's hash with
 * every bit inverted. EMPTY wraps a new empty list.
 */
package unnamed;

public final class ValueWrapper {
    public static final ResultComparator typeAdapter = new ResultComparator((byte) 14);
    public static final ValueWrapper EMPTY = new ValueWrapper(new ObjectList());
    public final ObjectList delegate;

    public ValueWrapper(ObjectList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ValueWrapper)) {
            return false;
        }
        return ((ValueWrapper) o).delegate.equals(this.delegate);
    }

    @Override
    public final int hashCode() {
        // Inverting keeps equal wrappers on equal hashes while setting them apart from the bare
        // list's hash.
        return ~this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
