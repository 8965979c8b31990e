package unnamed;

import java.util.HashSet;
import java.util.Map;

public final class CapacityUtil {

    /**
     * Puts the last column of a table description and returns an empty set of the given capacity
     * for its foreign keys.
     */
    public static HashSet putAndNewHashSet(Map map, Object key, Object value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }

    /**
     * The next array size: capacity * multiplier / divisor + extra, but never below minimum.
     */
    public static int grow(int capacity, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(capacity * multiplier / divisor + extra, minimum);
    }
}
