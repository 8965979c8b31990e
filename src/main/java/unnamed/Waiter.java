package unnamed;

/**
 * The context a suspended call runs in, handed out by ContextCallback.getContext.
 */
public interface Waiter {
}
