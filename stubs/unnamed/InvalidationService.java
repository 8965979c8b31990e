// Stand-in for a renamed Room internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.RemoteException;

/**
 * Tells the other instances of a database which tables one client changed.
 */
public interface InvalidationService {
    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
}
