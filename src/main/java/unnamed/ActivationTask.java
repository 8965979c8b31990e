package unnamed;

/**
 * Kind 1: the purchase of an activation key through the store, started from the Buy button or
 * the Google Play section.
 */
public final class ActivationTask {
    public final ActivationController controller;
    public final byte kind;

    public ActivationTask(ActivationController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /**
     * Without the store connection the purchase cannot start; the user is told so.
     */
    public final void onConnected(boolean ready) {
        if (!ready) {
            controller.showMessage("Google Play billing is not available on this device. Please choose another payment method.", "Buy Activation Key");
        }
    }
}
