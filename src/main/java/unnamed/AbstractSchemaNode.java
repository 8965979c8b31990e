/*
 * Abstract subclass of AbstractNode that declares no members of its own, so it only narrows the
 * type.
 */
package unnamed;

public abstract class AbstractSchemaNode extends AbstractNode {
}
