/*
 * Lazily creates one shared GlobalRegistry using double-checked locking on the class. The volatile
 * instance is read once without the lock; only a null read enters the synchronized block, which
 * reads it again before calling AtomicHelper.create. entries is always the shared empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class GlobalRegistry {

    public static final GlobalRegistry EMPTY = new GlobalRegistry();

    public static volatile GlobalRegistry instance;

    public final Map entries = Collections.EMPTY_MAP;

    public static GlobalRegistry getInstance() {
        GlobalRegistry getter = instance;
        if (getter != null) {
            return getter;
        }
        synchronized (GlobalRegistry.class) {
            GlobalRegistry getter2 = instance;
            if (getter2 != null) {
                return getter2;
            }
            int i = MemoryConstants.DEFAULT_VALUE;
            GlobalRegistry create = AtomicHelper.create();
            instance = create;
            return create;
        }
    }
}
