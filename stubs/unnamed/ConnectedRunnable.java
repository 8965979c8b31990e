// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IBinder;

/**
 * Hands a newly bound service to its session on the session's thread.
 */
public final class ConnectedRunnable implements Runnable {
    public final MultiServiceConnection connection;
    public final IBinder service;

    public ConnectedRunnable(MultiServiceConnection connection, IBinder service) {
        this.connection = connection;
        this.service = service;
    }

    @Override
    public void run() {
        ((ServiceSession) connection.target).onConnected(service);
    }
}
