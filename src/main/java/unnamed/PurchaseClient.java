package unnamed;

import android.app.Activity;

/**
 * The store's billing client for the activation purchase. No store is reachable from this build,
 * so it never connects and nothing is bought.
 */
public final class PurchaseClient {
    public boolean connected;

    /**
     * Reports whether the store accepted the connection.
     */
    public final boolean startConnection() {
        connected = false;
        return connected;
    }

    public final void release() {
        connected = false;
    }

    /**
     * Starts the store's purchase screen; with no store connected it answers -1 (service
     * disconnected) and nothing is bought.
     */
    public final BillingOutcome launchBillingFlow(Activity activity, LegendStyle params) {
        return new BillingOutcome(-1, "Billing client is not connected.");
    }
}
