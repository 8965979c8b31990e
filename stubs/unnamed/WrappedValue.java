// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The value a WrappedKey element carries into a context.
 */
public interface WrappedValue {
}
