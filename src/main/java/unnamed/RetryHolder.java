package unnamed;

/**
 * Hears the server's answer to an activation purchase acknowledgement. On success the store is
 * queried again so the purchase completes; on failure the user may send it again
 * (DispatchRunnable5 case 6).
 */
public final class RetryHolder implements ResponseHandler {
    public final ActivationController controller;

    public RetryHolder(ActivationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        if (!response.success) {
            controller.showMessage((String) response.message, "Acknowledging Payment", new DispatchRunnable5(this, (byte) 6));
            return;
        }
        ActivationHandle handle = (ActivationHandle) controller.handle;
        handle.submit(new TypedHolder2(handle, new ExecutionTask(controller, true, (byte) 0), (byte) 4));
    }
}
