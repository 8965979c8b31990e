// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.ServiceConnection;

/**
 * Marks a connection that is bound without being tracked.
 */
public interface InternalServiceConnection extends ServiceConnection {
}
