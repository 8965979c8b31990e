// Stand-in for a renamed protobuf internal (a small sorted map) that ComparableEntry names: entries
// may change until the map is made immutable.
package unnamed;

public class SortedEntryMap {
    public boolean isImmutable;

    public final void makeImmutable() {
        this.isImmutable = true;
    }

    public final void ensureMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }
}
