package unnamed;

/**
 * Callback for a work item's generational id along with a boolean state.
 */
public interface StateListener {
    void onStateChanged(final WorkGenerationalId workGenerationalId, final boolean b);
}
