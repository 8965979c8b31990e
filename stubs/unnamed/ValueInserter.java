// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Map;

/**
 * Preferences that can be changed until frozen.
 */
public final class ValueInserter extends PrefMap {

    public ValueInserter(Map map, boolean frozen) {
        super(map, frozen);
    }

    public void set(PrefKey key, Object value) {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        map.put(key, value);
    }
}
