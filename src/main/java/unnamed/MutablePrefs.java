package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Preferences that can be changed until they are frozen; sets are stored as unmodifiable copies.
 */
public final class MutablePrefs {
    public final Map map;
    public final AtomicBoolean frozen;

    public MutablePrefs(Map map, boolean startFrozen) {
        this.map = map;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    public MutablePrefs() {
        this(new LinkedHashMap(), false);
    }

    /**
     * A read-only copy of the current entries.
     */
    public final Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public final void checkNotFrozen() {
        if (frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    /**
     * Stores the value under the key; null removes the key.
     */
    public final void set(PrefKey key, Object value) {
        checkNotFrozen();
        if (value == null) {
            map.remove(key);
        } else if (value instanceof Set) {
            map.put(key, Collections.unmodifiableSet(new java.util.LinkedHashSet((Set) value)));
        } else {
            map.put(key, value);
        }
    }
}
