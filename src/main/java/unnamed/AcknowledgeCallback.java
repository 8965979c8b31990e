package unnamed;

/**
 * Told whether a purchase was acknowledged.
 */
public interface AcknowledgeCallback {
    void onAcknowledged(String purchaseToken);

    void onError(String message);
}
