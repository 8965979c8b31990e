// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder for one interface descriptor; subclasses handle its calls in onTransact(code, data, reply). */
public abstract class BinderStub extends Binder {
    public BinderStub(String descriptor) {
        attachInterface(null, descriptor);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }
}
