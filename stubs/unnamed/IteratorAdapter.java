// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;

/** An iterator seen as an iterable (kind 2, the only one built): it hands out that iterator. */
public final class IteratorAdapter implements Iterable {
    public final Iterator iterator;
    public final byte kind;

    public IteratorAdapter(Iterator iterator, byte kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
