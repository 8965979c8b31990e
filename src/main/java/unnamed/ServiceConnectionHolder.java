/*
 * Holds a context and a listener for some connection state. The two-argument-plus-context
 * constructor also stores a client, ClientConfig.DEFAULT and two StateReceiver objects, built with
 * true and false, that both refer back to this holder. The one-argument constructor uses
 * ListenerDefaults.NONE and leaves config, client and both receivers null; connected starts false
 * either way.
 */
package unnamed;

import android.content.Context;

public final class ServiceConnectionHolder {
    public boolean connected;
    public final Context context;
    public Object config;
    public final Object listener;
    public Object client;
    public Object foregroundReceiver;
    public Object backgroundReceiver;

    public ServiceConnectionHolder(Context context) {
        this.context = context;
        this.listener = ListenerDefaults.NONE;
    }

    public ServiceConnectionHolder(Context context, TaggedWrapper listener, ActivationHandle client) {
        int i = VersionInfo.CODE;
        this.config = ClientConfig.DEFAULT;
        this.context = context;
        this.listener = listener;
        this.client = client;
        this.foregroundReceiver = new StateReceiver(this, true);
        this.backgroundReceiver = new StateReceiver(this, false);
    }
}
