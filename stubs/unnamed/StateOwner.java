// Stand-in for a renamed androidx.savedstate internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * An owner whose saved state follows its lifecycle.
 */
public interface StateOwner extends LifecycleHolder {
}
