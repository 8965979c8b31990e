package unnamed;

/**
 * An entry kept in a node reference; a larger value wins when nodes are compared.
 */
public class Node {
    public long value;
}
