// Stand-in for a renamed Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingleElementIterator implements Iterator {
    public final Object element;
    public boolean done;

    public SingleElementIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
