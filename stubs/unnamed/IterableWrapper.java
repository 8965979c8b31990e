// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/** An iterable that can be iterated only once. */
public final class IterableWrapper implements Iterable {
    public final Iterable source;
    public final AtomicBoolean used = new AtomicBoolean();

    public IterableWrapper(Iterable source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        if (this.used.getAndSet(true)) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return this.source.iterator();
    }
}
