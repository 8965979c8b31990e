package unnamed;

/**
 * What the store reports about a token purchase: it started processing, or the store
 * acknowledged it under a transaction id.
 */
public interface PurchaseEvents {
    void onPurchaseStarted(String message);

    void onPurchaseAcknowledged(String transactionId);
}
