// Stand-in for a renamed Room internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

/**
 * Room's multi-instance invalidation service: a client registers its callback under the database
 * name and gets its client id back.
 */
public interface IMultiInstanceService extends InvalidationService, IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    int register(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;
}
