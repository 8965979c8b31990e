package unnamed;

/**
 * Wraps the store's billing client and keeps the callback of the purchase flow under way.
 */
public final class BillingWrapper {
    public final Object client;
    public PurchaseCallback pendingCallback;

    public BillingWrapper(Object client) {
        this.client = client;
    }
}
