// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preferences: values by PrefKey. A frozen map is read-only.
 */
public class PrefMap {
    public final Map map;
    public boolean frozen;

    public PrefMap(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public PrefMap(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public final Map asMap() {
        return Collections.unmodifiableMap(map);
    }
}
