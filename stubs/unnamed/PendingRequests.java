// Stand-in for a renamed androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The font requests still running: under lock, pending maps a request's key to the list of
 * ConsumerCallbacks waiting for its LoadResult.
 */
public final class PendingRequests {
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList> pending = new HashMap<>();

    private PendingRequests() {
    }
}
