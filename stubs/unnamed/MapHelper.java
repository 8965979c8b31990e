// Stand-in for a renamed map helper that LogEventEncoder names.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHelper {

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map immutableCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
