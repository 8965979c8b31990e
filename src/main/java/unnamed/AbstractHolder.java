/*
 * Declares an abstract subclass of AbstractNode that adds no members.
 */
package unnamed;

public abstract class AbstractHolder extends AbstractNode {
}
