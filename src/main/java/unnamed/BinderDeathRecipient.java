/*
 * Handles the death of a remote service's binder for its ServiceConnector. If the connector holds
 * no live service reference, every queued call is failed with a RemoteException, the queue is
 * emptied and the connection is reset under the connector's lock. Otherwise the event is passed to
 * StatusReporter.report().
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnector owner;

    public BinderDeathRecipient(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        ServiceConnector owner = this.owner;
        ServiceLogger logger = owner.logger;
        logger.log("reportBinderDeath");
        // A null reference means no usable service is left, so waiting callers must not hang. With
        // a live reference only the status report runs.
        if(owner.serviceRef.get() == null) {
            owner.logger.log("%s : Binder has died.", owner.name);
            ArrayList pendingCalls = owner.pendingCalls;
            int size = pendingCalls.size();
            for(int i = 0; i < size; ++i) {
                PendingCall call = (PendingCall) pendingCalls.get(i);
                // Each pending call gets its own exception, whose message is the connector name
                // followed by " : Binder has died.".
                RemoteException e = new RemoteException(String.valueOf(owner.name).concat(" : Binder has died."));
                TaskCompletion completion = call.completion;
                // Calls without a completion are skipped, but they are still dropped by the clear
                // below.
                if(completion != null) {
                    completion.setError(e);
                }
            }
            owner.pendingCalls.clear();
            // resetConnection runs under owner.lock so it does not race other code that uses the
            // same lock.
            synchronized(owner.lock) {
                owner.resetConnection();
            }
            return;
        }
        StatusReporter.report();
    }
}
