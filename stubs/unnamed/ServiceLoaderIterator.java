// Stand-in for a renamed Kotlin internal that MainDispatcherLoader names: iterates the given
// iterator's items as they come (kind 2: unchanged).
package unnamed;

import java.util.Iterator;

public final class ServiceLoaderIterator implements Iterator {
    public final Iterator source;
    public final byte kind;

    public ServiceLoaderIterator(Iterator source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.next();
    }
}
