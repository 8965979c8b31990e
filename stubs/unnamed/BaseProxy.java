// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder client that also sends one-way calls.
 */
public class BaseProxy extends ServiceBinder {

    public BaseProxy(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }

    /** Sends data (recycled here) without waiting for a reply. */
    public final void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
