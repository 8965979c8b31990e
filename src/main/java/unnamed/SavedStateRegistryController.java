/*
 * Holds a saved-state registry, a component map and restore flags for a lifecycle owner, and wires
 * them up through attach. attach must be called while the owner's lifecycle is still INITIALIZED,
 * and only once. It runs the attach callback, then adds a RecreatorObserver to the lifecycle and
 * marks the controller attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

// Attaches a saved-state registry to its owner's lifecycle.
public final class SavedStateRegistryController {
    public final StateOwner owner;
    public final AttachCallback onAttachCallback;
    public final StateRegistry registry;
    public final LinkedHashMap components;
    public boolean attached;
    public Bundle savedState;
    public boolean restored;
    public boolean canRestore;

    public SavedStateRegistryController(StateOwner owner, AttachCallback onAttachCallback) {
        this.owner = owner;
        this.onAttachCallback = onAttachCallback;
        this.registry = new StateRegistry((byte) 16);
        this.components = new LinkedHashMap<>();
        // canRestore starts true, while restored and attached start false.
        this.canRestore = true;
    }

    public final void attach() {
        LifecycleHolder lifecycleOwner = owner;
        if (lifecycleOwner.getLifecycle().state != LifecycleState.INITIALIZED) {
            // The return only matters if the helper does not throw.
            CollectionFactory.throwIllegalState("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (!attached) {
            onAttachCallback.onAttach();
            lifecycleOwner.getLifecycle().addObserver(new RecreatorObserver(this, (byte) 2));
            attached = true;
        } else {
            CollectionFactory.throwIllegalState("SavedStateRegistry was already attached.");
        }
    }

}
