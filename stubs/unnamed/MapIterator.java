// Stand-in for a renamed collection internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates an IndexedMap's keys (kind 0) or values (kind 1); remove drops the current entry.
 */
public final class MapIterator implements Iterator {
    public final IndexedMap map;
    public final byte kind;
    public int index;
    public boolean canRemove;

    public MapIterator(IndexedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return index < map.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index++;
        canRemove = true;
        return kind == 0 ? map.keyAt(i) : map.valueAt(i);
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        map.removeAt(--index);
        canRemove = false;
    }
}
