package unnamed;

import android.app.Activity;

/**
 * The app store's billing client. No store is reachable from this build, so every connection
 * reports the store unavailable and nothing is ever bought.
 */
public final class StoreClient {
    public final Activity activity;

    public StoreClient(Activity activity) {
        this.activity = activity;
    }

    public final void execute(ClientTask task) {
        activity.runOnUiThread(task);
    }

    public final void startConnection(BillingSetupListener listener) {
        listener.onSetupFinished(false);
    }
}
