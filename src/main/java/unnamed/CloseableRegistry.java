/*
 * Tracks an insertion-ordered map of entries and an insertion-ordered set of pending items next to
 * a field named lock and a closed flag, and offers a helper that closes a single resource.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry
{
    /**
     * Volatile, so a close made on one thread is visible to readers on other threads without
     * further locking.
     */
    public volatile boolean closed;
    public final ApiClient lock;
    public final LinkedHashMap<Object, Object> entries;
    public final LinkedHashSet<Object> pending;
    
    public CloseableRegistry() {
        lock = new ApiClient((byte) 17);
        this.entries = new LinkedHashMap<Object, Object>();
        this.pending = new LinkedHashSet<Object>();
    }
    
    /**
     * Null input does nothing; any exception thrown while closing is handed to
     * MultiTypeHandler.throwRuntime.
     */
    public static void closeQuietly(final AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                ViewStringUtils.closeResource(autoCloseable);
            }
            catch (Exception any) {
                MultiTypeHandler.throwRuntime(any);
            }
        }
    }
}
