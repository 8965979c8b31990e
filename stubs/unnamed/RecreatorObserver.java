// Stand-in for a renamed androidx.savedstate internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * Follows the owner's lifecycle for a saved-state controller; kind 2 lets the controller save
 * state while the owner is started and stops it once the owner stops.
 */
public final class RecreatorObserver implements Handler2 {
    public final SavedStateRegistryController controller;
    public final byte kind;

    public RecreatorObserver(SavedStateRegistryController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void handle(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 2:
                if (event == LifecycleEvent.ON_START) {
                    controller.canRestore = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    controller.canRestore = false;
                }
                return;
            default:
                return;
        }
    }
}
