/*
 * Holds one shared EmptyNode, made once when the class loads.
 */
package unnamed;

public final class NodeSentinels {
    public static final EmptyNode EMPTY_NODE = new EmptyNode();
}
