// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IBinder;

/**
 * The client side of a bound service, keeping its binder (handle) for linking to its death.
 */
public class ServiceBinder extends BinderHandle {
    public final IBinder handle;

    public ServiceBinder(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
        this.handle = remote;
    }
}
