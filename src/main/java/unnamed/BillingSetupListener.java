package unnamed;

/** Hears whether the store client connected; without a store the purchase ends with a message. */
public final class BillingSetupListener {
    public final HeicUiController billing;

    public BillingSetupListener(HeicUiController billing) {
        this.billing = billing;
    }

    public final void onSetupFinished(boolean ready) {
        if (!ready) {
            billing.showDialogDelayed("The app store's billing service is not available on this device.", "Buy Tokens");
        }
    }
}
