/*
 * Presents another immutable list in reverse order without copying it, mapping each index i to
 * size - 1 - i in the wrapped list. Searches map back the same way, so indexOf uses the wrapped
 * list's lastIndexOf and the reverse. Reversing the view returns the wrapped list itself.
 */
package unnamed;

/**
 * Reversed view of another immutable list.
 */
public final class ReversedList extends AbstractImmutableList {
    public final transient AbstractImmutableList original;

    public ReversedList(AbstractImmutableList original) {
        this.original = original;
    }

    @Override  // unnamed.AbstractImmutableList
    public boolean contains(Object object) {
        return original.contains(object);
    }

    @Override  // unnamed.AbstractImmutableList
    public int indexOf(Object object) {
        final int index = original.lastIndexOf(object);
        // For example, with original [a, b, a], lastIndexOf(a) is 2, and 3 - 1 - 2 gives 0, the
        // first a in the reversed view.
        return (index >= 0) ? (original.size() - 1 - index) : -1;
    }

    @Override  // unnamed.AbstractImmutableList
    public int lastIndexOf(Object object) {
        final int index = original.indexOf(object);
        return (index >= 0) ? (original.size() - 1 - index) : -1;
    }

    @Override  // unnamed.AbstractImmutableList
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        MiscUtils.checkRange(fromIndex, toIndex, size());
        // For example, with size 5, reversed range [1, 3) maps to original range [2, 4); reversing
        // that sublist yields original indices 3 and 2, which are reversed positions 1 and 2.
        return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
    }

    // Reversing a reversed view yields the original list.
    @Override  // unnamed.AbstractImmutableList
    public AbstractImmutableList reverse() {
        return original;
    }

    @Override  // unnamed.AbstractImmutableList
    public int size() {
        return original.size();
    }

    @Override  // unnamed.AbstractImmutableList
    public Object get(int index) {
        MiscUtils.checkIndex(index, size());
        return original.get(original.size() - 1 - index);
    }
}
