// Stand-in for a renamed Kotlin collections internal that the decompiled copies name.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {

    /** A sequence as an Iterable. */
    public static Iterable toIterable(IteratorWrapper sequence) {
        return () -> sequence.iterator;
    }

    /** The collection's size, or 10 when the iterable does not know its size. */
    public static int sizeHint(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
