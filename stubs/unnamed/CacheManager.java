// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.HashMap;

/** Keeps the newest cache entry for each key; update swaps one entry for another. */
public final class CacheManager {
    public final HashMap entries = new HashMap();

    /** Puts target in place of source unless a newer entry is held for its key and force is not set. */
    public final synchronized void update(CacheEntry source, CacheEntry target, long timestamp, boolean force, Object listener) {
        CacheEntry held = (CacheEntry) this.entries.get(target.key);
        if (!force && held != null && held != source && held.timestamp > timestamp) {
            return;
        }
        if (source != null) {
            this.entries.remove(source.key);
        }
        this.entries.put(target.key, target);
    }
}
