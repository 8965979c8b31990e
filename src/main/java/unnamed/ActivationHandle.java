package unnamed;

/**
 * Wraps the billing client for the activation purchase. Each submitted operation (a TypedHolder2
 * of kind 4 holding this handle and the task to report to) first needs the store connection.
 */
public final class ActivationHandle {
    public final Object client;
    public Object callback;
    public Object pendingCallback;

    public ActivationHandle(PurchaseClient client) {
        this.client = client;
    }

    public final void submit(TypedHolder2 operation) {
        PurchaseClient client = (PurchaseClient) this.client;
        boolean ready = client.connected || client.startConnection();
        Object task = operation.value;
        if (task instanceof ActivationTask) {
            ((ActivationTask) task).onConnected(ready);
        } else {
            ((ExecutionTask) task).onConnected(ready);
        }
    }
}
