/*
 * Read-only ListIterator over an IndexedList that fetches elements by index through list.get. The
 * size is captured once at construction, so bounds checks ignore later changes to the list. add
 * and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseIterator implements ListIterator {
    public final IndexedList list;
    public final int size;
    public int cursor;

    public IndexedListIterator(IndexedList list, int index) {
        super((byte) 0);
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.cursor = index;
            this.list = list;
            return;
        }
        Errors.throwIndexOutOfBounds(Texts.indexMessage(index, size, "index"));
        throw null;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment returns the element at the cursor and then moves past it.
            return this.elementAt(this.cursor++);
        }
        Failures.noSuchElement();
        // Reached only when Failures.noSuchElement returns normally.
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement moves first, so with cursor 2 this returns element 1 and leaves the
            // cursor at 1.
            return this.elementAt(--this.cursor);
        }
        Failures.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
