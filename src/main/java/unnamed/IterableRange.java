package unnamed;

/**
 * The items of an iterable from a starting offset on.
 */
public final class IterableRange {
    public final Iterable items;
    public final int offset;

    public IterableRange(Iterable items, int offset) {
        this.items = items;
        this.offset = offset;
    }
}
