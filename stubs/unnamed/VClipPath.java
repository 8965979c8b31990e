// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A path that clips the siblings drawn after it.
 */
public final class VClipPath extends VPathBase {
    public VClipPath() {
    }

    public VClipPath(VClipPath copy) {
        super(copy);
    }
}
