// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IBinder;

/**
 * The client of a bound remote service.
 */
public final class RemoteServiceProxy extends BaseProxy implements RemoteService {

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, (byte) 0);
    }
}
