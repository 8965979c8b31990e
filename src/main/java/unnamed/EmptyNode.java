package unnamed;

/**
 * The node of a slot that holds nothing yet.
 */
public final class EmptyNode extends Node {
}
