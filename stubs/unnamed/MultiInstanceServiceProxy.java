// Stand-in for a renamed Room internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

/**
 * Reaches the invalidation service in another process through its binder (remote), by Room's own
 * client proxy.
 */
public final class MultiInstanceServiceProxy implements IMultiInstanceService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int register(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
        return IMultiInstanceInvalidationService.Stub.asInterface(remote).registerCallback(callback, name);
    }

    @Override
    public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        IMultiInstanceInvalidationService.Stub.asInterface(remote).broadcastInvalidation(clientId, tables);
    }
}
