/*
 * Adapts an AbstractList, an array, an offset iterator or a ViewGroup's children to a single
 * Iterator, switching on kind in every method. position is the shared cursor, but its meaning
 * depends on the kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.AbstractList;

/**
 * One iterator over four sources chosen by kind. 0 indexes an AbstractList, 1 walks an array, 2
 * wraps an iterator after skipping an offset, and any other kind walks a ViewGroup's children.
 */
public class MultiIterator implements Iterator, IterableMarker {
    /**
     * For kinds 0, 1 and the ViewGroup case this is the next index; for kind 2 it is the count of
     * elements still to skip.
     */
    public int position;
    public final Object source;
    public final byte kind;

    public MultiIterator(Object[] a) {
        kind = 1;
        // Calling getClass on a null array throws NullPointerException here rather than on first
        // use.
        a.getClass();
        source = a;
    }

    public MultiIterator(IterableRange c) {
        kind = 2;
        source = c.items.iterator();
        position = c.offset;
    }

    public MultiIterator(Object c, byte kind) {
        this.kind = kind;
        source = c;
    }

    @Override
    public final boolean hasNext() {
        switch(kind) {
            case 0:
                return position < ((AbstractList) source).size();
            case 1:
                return position < ((Object[]) source).length;
            case 2:
                Iterator i = (Iterator) source;
                // Skipping happens lazily on the first hasNext or next; with offset 2 over a, b, c
                // the skip consumes a and b and c is returned.
                while (position > 0 && i.hasNext()) {
                    i.next();
                    position--;
                }
                return i.hasNext();
        }
        return position < ((ViewGroup) source).getChildCount();
    }

    @Override
    public final Object next() {
        Object a = source;
        switch(kind) {
            case 0:
                if (hasNext())
                    return ((AbstractList) a).get(position++);
                Checks.fail();
                return null;
            case 1:
                try {
                    return ((Object[]) a)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoing the increment leaves position at the array length, so a failed next
                    // does not move the cursor past the end.
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                Iterator i = (Iterator) a;
                while (position > 0 && i.hasNext()) {
                    i.next();
                    position--;
                }
                return i.next();
        }
        ViewGroup j = (ViewGroup) a;
        // getChildAt returns null for an index outside the children, which is turned into
        // IndexOutOfBoundsException.
        View k = j.getChildAt(position++);
        if (k != null) {
            return k;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void remove() {
        // Only the ViewGroup case removes: it deletes the child last returned and steps position
        // back so the child shifted into that slot comes next; after next returned child 2,
        // position 3 becomes 2.
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        ((ViewGroup) source).removeViewAt(--position);
    }
}
