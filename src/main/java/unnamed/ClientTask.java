package unnamed;

/** Kind 4: connects the store client, reporting to the setup listener. */
public final class ClientTask implements Runnable {
    public final StoreClient client;
    public final BillingSetupListener listener;
    public final byte kind;

    public ClientTask(StoreClient client, BillingSetupListener listener, byte kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        client.startConnection(listener);
    }
}
