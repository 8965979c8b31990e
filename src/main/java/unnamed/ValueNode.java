package unnamed;

/**
 * A node holding a value; a larger value replaces it.
 */
public class ValueNode extends Node {
}
