package unnamed;

import java.util.HashMap;

/**
 * Values kept with the time they were stored, read back only while younger than the given age.
 */
public final class TimedCache {
    public final ClockSource clock;
    public final HashMap<Object, Object[]> entries = new HashMap<>();

    public TimedCache(ClockSource clock) {
        this.clock = clock;
    }

    public final synchronized void put(Object key, Object value) {
        entries.put(key, new Object[] {value, clock.now()});
    }

    public final synchronized Object get(Object key, long maxAgeMs) {
        Object[] entry = entries.get(key);
        if (entry == null || clock.now() - (Long) entry[1] > maxAgeMs) {
            return null;
        }
        return entry[0];
    }
}
