// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Saves its own state when asked.
 */
public interface SavedStateHost {
    void onSaveState();
}
