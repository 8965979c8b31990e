// Stand-in for a renamed Kotlin internal (a sequence over an iterator, iterable once) that
// MainDispatcherLoader names.
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }
}
