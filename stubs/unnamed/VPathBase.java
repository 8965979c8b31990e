// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A path node: its path data and fill type (0 winding, otherwise even-odd).
 */
public abstract class VPathBase extends VNode {
    public PathNode[] nodes;
    public int fillType;
    public String name;

    public VPathBase() {
    }

    public VPathBase(VPathBase copy) {
        this.name = copy.name;
        this.fillType = copy.fillType;
        this.nodes = copy.nodes == null ? null : copy.nodes.clone();
    }
}
