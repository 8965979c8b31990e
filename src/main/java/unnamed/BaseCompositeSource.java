/*
 * Abstract base that joins the SourceNode and CompositePart contracts and adds no members of its
 * own.
 */
package unnamed;

public abstract class BaseCompositeSource implements SourceNode, CompositePart
{
}
