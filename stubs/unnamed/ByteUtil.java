// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /**
     * The elements of items in their iteration order, as a new list.
     */
    public static List toList(Collection items) {
        return new ArrayList(items);
    }

    /**
     * The last element of list; it must not be empty.
     */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
