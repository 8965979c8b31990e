package unnamed;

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
}
