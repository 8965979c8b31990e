// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Builds a MapPair from entries: key to value, and value to key. */
public final class MapPairs {
    public static MapPair fromSet(Set entries) {
        HashMap byKey = new HashMap();
        HashMap byValue = new HashMap();
        for (Object item : entries) {
            Map.Entry entry = (Map.Entry) item;
            byKey.put(entry.getKey(), entry.getValue());
            byValue.put(entry.getValue(), entry.getKey());
        }
        return new MapPair(byKey, byValue);
    }
}
