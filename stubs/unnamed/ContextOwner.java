// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A scope: what owns a coroutine context.
 */
public interface ContextOwner {
    Waiter getContext();
}
