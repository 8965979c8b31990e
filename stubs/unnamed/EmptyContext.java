// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The context with no elements. It stands as an element with no key, so that an element's
 * minusKey can hand it back.
 */
public final class EmptyContext implements ContextElement {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextKey getKey() {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public ContextElement lookup(ContextKey key) {
        return null;
    }

    @Override
    public Context4 minusKey(ContextKey key) {
        return this;
    }

    @Override
    public Context4 plus(Context4 other) {
        return other;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
