/*
 * Routes bound-service callbacks to one of three owners, chosen by the kind byte given at
 * construction and the matching cast of target. Kind 1 logs and posts connect or disconnect work
 * to the owner's handler. Kind 0 turns the binder into an IMultiInstanceService and registers the
 * invalidation client with it. Any other kind turns the binder into an IBillingOverride and
 * updates that owner's connection state. Disconnecting clears the stored service reference for
 * kind 0 and for the default kind, and posts a runnable for kind 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public final class MultiServiceConnection implements ServiceConnection {
    /**
     * Chooses the branch in both callbacks. Target must be the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final byte kind;
    public final Object target;

    public MultiServiceConnection(Object obj, byte b)
    {
        this.kind = b;
        this.target = obj;
    }


    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 1:
            {
                ConnectionImpl connectionImpl = (ConnectionImpl) target;
                ComponentName name1 = name;
                IBinder service1 = service;
                connectionImpl.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", (Object)name1);
                // The binder is handed to a runnable and used on the owner's handler, not directly
                // in this callback.
                ConnectedRunnable r = new ConnectedRunnable(this, service1);
                connectionImpl.getHandler().post(r);
            }
            break;

            case 0:
            {
                InvalidationClient client = (InvalidationClient) target;
                // The getClass() calls work as null checks: a null name or binder throws
                // NullPointerException before any state changes.
                name.getClass();
                service.getClass();
                // A binder in the same process returns its local implementation. Otherwise a proxy
                // wraps the raw binder, so the client uses the same interface either way.
                IInterface local = service.queryLocalInterface(IMultiInstanceService.DESCRIPTOR);
                IMultiInstanceService remoteService;
                if (local != null && local instanceof IMultiInstanceService) {
                    remoteService = (IMultiInstanceService) local;
                } else {
                    MultiInstanceServiceProxy proxy = new MultiInstanceServiceProxy();
                    remoteService = proxy;
                    proxy.remote = service;
                }
                client.service = remoteService;
                try {
                    // The id from register is stored on the client. On RemoteException the field
                    // keeps its previous value and only a warning is logged.
                    client.registrationId = remoteService.register(client.id, client.name);
                }
                catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }

            }
            break;

            default:
            {
                LogUtil.info("BillingClientTesting", "Billing Override Service connected.");
                BillingOverride billingOverride = (BillingOverride) target;
                IBillingOverride overrideService;
                // With a null binder, overrideService stays null, but the state below is still set
                // to 2.
                if (service == null) {
                    overrideService = null;
                } else {
                    IInterface local = service.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService");
                    // Makes the same local-or-proxy choice as kind 0, here through a
                    // RemoteServiceClient built from the descriptor string and kind 3.
                    overrideService = local instanceof IBillingOverride ? (IBillingOverride) local
                            : new RemoteServiceClient(service,
                            "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService",
                            (byte) 3);
                }
                billingOverride.overrideService = overrideService;
                // State is set before notifyStatus runs, so anything it triggers sees the new
                // service and state.
                billingOverride.connectionState = 2;
                billingOverride.notifyStatus(26);
            }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 1:
            {
                ConnectionImpl connectionImpl = (ConnectionImpl) target;
                ComponentName name1 = name;
                connectionImpl.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", (Object)name1);
                DisconnectedRunnable r = new DisconnectedRunnable(this, (byte) 1);
                connectionImpl.getHandler().post(r);
            }
            break;

            case 0:
            {
                InvalidationClient client = (InvalidationClient) target;
                name.getClass();
                // Only the service reference is dropped; registrationId keeps its value.
                client.service = null;
            }
            break;

            default:

            BillingOverride billingOverride = (BillingOverride) target;
            LogUtil.warn("BillingClientTesting", "Billing Override Service disconnected.");
            billingOverride.overrideService = null;
            // Undoes the connect branch by clearing the service and setting state back from 2 to
            // 0; unlike connect, no status is sent.
            billingOverride.connectionState = 0;
        }
    }
}
