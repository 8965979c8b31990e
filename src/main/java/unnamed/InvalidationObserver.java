/*
 * Relays table invalidations from a local observer to a remote invalidation service, forwarding
 * the changed table names under the client's registration id.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;

public final class InvalidationObserver extends TableObserver {
    public final InvalidationClient owner;

    public InvalidationObserver(InvalidationClient client, String[] observedTableNames) {
        super(observedTableNames);
        this.owner = client;
    }

    @Override
    public final void onInvalidated(Set set) {
        InvalidationClient roomTracker = this.owner;
        // Nothing is sent once the client is stopped or while no service is set; a RemoteException
        // is logged as a warning, not rethrown.
        if (!roomTracker.stopped.get()) {
            try {
                InvalidationService invalidationService = roomTracker.service;
                if (invalidationService != null) {
                    int i = roomTracker.registrationId;
                    String[] strArr = new String[0];
                    Object[] array = set.toArray(strArr);
                    String[] strArr2 = (String[]) array;
                    invalidationService.broadcastInvalidation(i, strArr2);
                }
            }
            catch (RemoteException e) {
                Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
        }
    }
}
