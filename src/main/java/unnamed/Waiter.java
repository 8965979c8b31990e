package unnamed;

/**
 * The context a suspended call runs in, handed out by ContextCallback.getContext.
 */
public interface Waiter {

    /**
     * The element under key; a Waiter that is not a Context4 holds none.
     */
    default ContextElement get(ContextKey key) {
        return null;
    }

    /**
     * This context with other's elements added; a Waiter that is not a Context4 adds nothing.
     */
    default Waiter plus(Waiter other) {
        return other;
    }
}
