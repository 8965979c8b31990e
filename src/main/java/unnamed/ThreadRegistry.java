package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state of each thread that asked for one; a thread that is gone drops out.
 */
public final class ThreadRegistry {
    public static final Map<Thread, ThreadState> STATES = new WeakHashMap<Thread, ThreadState>();
}
