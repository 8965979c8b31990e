/*
 * Two-method contract: convert an object using a ContextCallback, and unwrap one.
 */
package unnamed;

public interface Converter {

    Object convert(ContextCallback ctx, Object obj);

    Object unwrap(Object obj);
}
