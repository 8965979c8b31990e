/*
 * Produces the saved-state bundle for a set of state handles and restores their earlier state from
 * the registry. loadSavedState merges restored data into pendingState once and forces the handles
 * to be created; getBundle then merges pendingState with each handle's current non-empty state.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements BundleProvider {
    /**
     * Set after restored state is loaded and cleared when a bundle is produced, so loadSavedState
     * reads the registry again only after a save.
     */
    public boolean dirty;
    public Bundle pendingState;
    public final TypedHolder2 registry;
    public final LazyProvider handlesProvider;

    public SavedStateBundleProvider(final TypedHolder2 savedStateRegistry, final SavedStateOwner owner) {
        registry = savedStateRegistry;
        handlesProvider = new LazyProvider(new CallableHolder(owner, (byte) 5));
    }

    @Override
    public final Bundle getBundle() {
        Bundle b = UnorderedPairs.bundleOf2(Arrays.copyOf(new KeyValuePair[0], 0));
        if (pendingState != null)
            b.putAll(pendingState);
        // Each handle saves under its own key; empty bundles are skipped so they do not overwrite
        // pending data for that key.
        for (final Map.Entry entry : (Set<Map.Entry>) ((HandleRegistry) handlesProvider.getValue()).handles.entrySet()) {
            final String key = (String) entry.getKey();
            final Bundle savedState = ((StateSaver) ((ConfigHolder) entry.getValue()).config.provider).saveState();
            if (!savedState.isEmpty()) {
                b.putBundle(key, savedState);
            }
        }
        dirty = false;
        return b;
    }

    public final void loadSavedState() {
        if (dirty) {
            return;
        }
        // The restored bundle is consumed from the registry, so this key yields it only once.
        Bundle restoredState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle copy = UnorderedPairs.bundleOf2(Arrays.copyOf(new KeyValuePair[0], 0));
        if (pendingState != null)
            copy.putAll(pendingState);
        // Merged after pendingState, so restored values win for keys present in both.
        if (restoredState != null)
            copy.putAll(restoredState);
        pendingState = copy;
        dirty = true;
        // Forces the lazy handle registry to be built now that pendingState is ready.
        handlesProvider.getValue();
    }
}
