// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A shared binding to one remote service: how many calls use it (refCount), the connection,
 * whether a bind is under way (bound), the bound interface (binder, reached as service by the
 * calls), and the death recipient linked to it.
 */
public class ServiceSession extends ConnectionImpl {
    public final Object lock = new Object();
    public final AtomicInteger refCount = new AtomicInteger();
    public final Context context;
    public final String descriptor;
    public ServiceConnection connection;
    public Object binder;
    public RemoteService service;
    public boolean bound;
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            logger.log("reportBinderDeath");
            release();
        }
    };

    public ServiceSession(Context context, String tag, String descriptor) {
        super(tag);
        this.context = context;
        this.descriptor = descriptor;
    }

    /** Takes the newly bound service: calls go through it and its death is watched. */
    public void onConnected(IBinder remote) {
        logger.log("linkToDeath");
        RemoteServiceProxy proxy = new RemoteServiceProxy(remote, descriptor);
        try {
            remote.linkToDeath(deathRecipient, 0);
        } catch (android.os.RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }
        binder = proxy;
        service = proxy;
        bound = false;
    }

    /** Drops the service once the binding is gone. */
    public void release() {
        service = null;
    }
}
