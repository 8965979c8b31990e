// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * An owner that hands out its lifecycle tracker.
 */
public interface LifecycleHolder extends LifecycleOwner {
    LifecycleTracker getLifecycle();
}
