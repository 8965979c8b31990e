// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects an iterable's items into a list. */
public final class CollectionUtils {
    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
