// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** Wraps a local object so it can be sent across a binder; asInterface unwraps a received one. */
public class BinderHelper extends Binder implements ProxyResult {
    public final Object wrapped;

    public BinderHelper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local wrapper when the binder is one, otherwise a handle on the remote binder; null for null. */
    public static ProxyResult asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof BinderHelper) {
            return (BinderHelper) binder;
        }
        return () -> binder;
    }
}
