package unnamed;

/**
 * Kinds 0 (activation, controller an ActivationController) and 5 (tokens, controller a
 * HeicUiController) query the store for purchases still to acknowledge; force marks a query the
 * user asked for, which reports a failure with a retry. Kind 2 is the quiz screen's question
 * WebView helper: scripts run once ready is set.
 */
public final class ExecutionTask {
    public final byte kind;
    public final Object controller;
    public final boolean force;
    public boolean ready;
    public Object view;
    public Object behavior;

    public ExecutionTask(Object controller, boolean force, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.force = force;
    }

    public ExecutionTask(byte kind, boolean ready) {
        this.kind = kind;
        this.controller = null;
        this.force = false;
        this.ready = ready;
    }

    public final void onConnected(boolean ready) {
        if (ready) {
            return;
        }
        String message = "Google Play billing is not available on this device.";
        if (kind == 5) {
            HeicUiController billing = (HeicUiController) controller;
            if (force) {
                billing.showDialogWithAction(message, "Buy Tokens", new DispatchRunnable5(this, (byte) 21));
            } else {
                billing.resetPending(false, false);
            }
        } else {
            ActivationController activation = (ActivationController) controller;
            if (force) {
                activation.showMessage(message, "Buy Activation Key", new DispatchRunnable5(this, (byte) 7));
            } else {
                activation.updateState(false, false);
            }
        }
    }
}
