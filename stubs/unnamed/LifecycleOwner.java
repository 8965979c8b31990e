// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * Marks an object whose lifecycle a LifecycleTracker reports to its observers.
 */
public interface LifecycleOwner {
}
