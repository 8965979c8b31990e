/*
 * Binder handle that passes the binder, interface name and type byte unchanged to BinderHandle.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderStub extends BinderHandle {
    public RemoteBinderStub(IBinder base, String interfaceName, byte type) {
        super(base, interfaceName, type);
    }
}
