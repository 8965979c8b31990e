// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A node of a vector drawable's tree: a group or a path.
 */
public abstract class VNode {
}
