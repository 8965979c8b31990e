// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A coroutine context: a set of elements, at most one for each key.
 */
public interface Context4 extends Waiter {
    Object fold(Object initial, BinaryFunction operation);

    @Override
    ContextElement get(ContextKey key);

    Context4 minusKey(ContextKey key);

    /**
     * Adds every element of other, replacing the ones under the same key.
     */
    default Context4 plus(Context4 other) {
        if (other == EmptyContext.INSTANCE) {
            return this;
        }
        return (Context4) other.fold(this, new CombineOperation((byte) 1));
    }

    @Override
    default Waiter plus(Waiter other) {
        return plus((Context4) other);
    }
}
