// Stand-in for a renamed androidx.savedstate internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * Told when a saved-state registry attaches to its owner.
 */
public interface AttachCallback {
    void onAttach();
}
