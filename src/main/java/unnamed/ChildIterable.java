/*
 * Wraps a ChildSource as an Iterable, and each iterator() call returns a new ChildIterator over
 * that same source.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ChildIterable implements Iterable, KMappedMarker {
    public final ChildSource source;

    public ChildIterable(ChildSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new ChildIterator(source);
    }
}
