// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collection;

/**
 * Iterable helpers.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /**
     * The size of items when it is a collection, else 10.
     */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
