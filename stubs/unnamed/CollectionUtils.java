// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The size of items when it is a collection, else 10, as a capacity hint.
     */
    public static int sizeHint(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** A sequence as an Iterable. */
    public static Iterable toIterable(IteratorWrapper sequence) {
        return () -> sequence.iterator;
    }

    public static Iterable toIterable(final Iterator iterator) {
        return new Iterable() {
            @Override
            public Iterator iterator() {
                return iterator;
            }
        };
    }
}
