// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;

/** Iterates a ChildSource: each item of its sequence, mapped. Read-only. */
public final class ChildIterator implements Iterator {
    public final ChildSource source;
    public final Iterator items;

    public ChildIterator(ChildSource source) {
        this.source = source;
        this.items = ((ItemSequence) source.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.items.hasNext();
    }

    @Override
    public final Object next() {
        return ((QueryExecutor) this.source.mapper).execute(this.items.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
