// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Copies collections.
 */
public final class CollectionCopies {
    private CollectionCopies() {
    }

    /**
     * The elements of items as a new set, in their order.
     */
    public static Set copy(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
