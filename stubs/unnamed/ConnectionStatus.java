// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.app.PendingIntent;

/**
 * A service connection's result: 0 for success, otherwise an error code, with the intent that
 * lets the user resolve it where there is one.
 */
public final class ConnectionStatus {
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionStatus(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
