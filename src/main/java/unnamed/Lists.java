/*
 * Returns a fixed-size list backed by the given items, or the shared empty list when none are
 * passed.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class Lists extends AtomicHelper {

    public static List listOf(Object... items) {
        if (items.length > 0) {
            List list = Arrays.asList(items);
            return list;
        } else {
            return (List) Empties.LIST;
        }
    }
}
