package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.gallatec.qualera.ProActActivity;

import java.util.HashMap;

/**
 * Drives buying an activation key through the store for ProActActivity: the billing handle, the
 * progress dialog and the messages, and the acknowledgement of a purchase to the server.
 */
public final class ActivationController {
    public final ProActActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object handle;
    /**
     * The billing handle while a store connection is held; ProActActivity releases it on destroy.
     */
    public Object pendingTransaction;
    public Object purchaseResult;
    public BaseDialog dialog;

    public ActivationController(ProActActivity activity) {
        this.activity = activity;
        this.handle = new ActivationHandle(new PurchaseClient());
        this.pendingTransaction = handle;
    }

    /**
     * Closes any dialog, then shows the progress dialog when busy; delayed waits 250 ms instead
     * of 1 ms.
     */
    public final void updateState(final boolean busy, boolean delayed) {
        reset();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (busy && !activity.isFinishing()) {
                    dialog = UiUtils.showProgress(activity);
                }
            }
        }, delayed ? 250L : 1L);
    }

    public final void showMessage(String message, String title) {
        showMessage(message, title, null);
    }

    /**
     * A message after the progress dialog closes; with a retry action it gets a Retry button.
     */
    public final void showMessage(final String message, final String title, final Runnable retry) {
        reset();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                reset();
                if (retry == null) {
                    dialog = UiUtils.showDialog(activity, message, title);
                } else {
                    dialog = UiUtils.showDialog(activity, message, title, "Retry", retry, "Cancel");
                }
            }
        }, 250L);
    }

    public final void reset() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void cleanup() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the purchase to the server; only the first product id is sent.
     */
    public final void acknowledge(PurchaseResult purchase) {
        purchaseResult = purchase;
        updateState(true, true);
        HashMap params = new HashMap();
        params.put("purchase_product_id", purchase.getProductIds().get(0));
        params.put("transaction_id", purchase.getTransactionId());
        params.put("store", "google");
        params.put("consumed", Boolean.FALSE);
        new ApiClient((byte) 13).post("acknowledge_inapp_purchase", params, new RetryHolder(this));
    }
}
