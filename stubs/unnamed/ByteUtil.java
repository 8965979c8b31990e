// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** List helpers: the last element. */
public final class ByteUtil {
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
