package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtil {

    /**
     * The finished list, read-only from here on.
     */
    public static List build(ResultList list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * The size of a collection, or 10 for any other iterable, as a starting capacity.
     */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
