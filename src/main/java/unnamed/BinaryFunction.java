/*
 * A value source that can also combine two objects into one result.
 */
package unnamed;

public interface BinaryFunction extends ValueSource
{
    Object apply(Object p0, Object p1);
}
