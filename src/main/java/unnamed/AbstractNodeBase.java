package unnamed;

/**
 * Abstract subclass of AbstractNode.
 */
public abstract class AbstractNodeBase extends AbstractNode {
}
