// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A context of two or more elements: one element added to the rest.
 */
public final class JoinedContext implements Context4 {
    public final ContextElement element;
    public final Context4 left;

    public JoinedContext(ContextElement element, Context4 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public ContextElement get(ContextKey key) {
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Context4 minusKey(ContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        Context4 rest = left.minusKey(key);
        if (rest == left) {
            return this;
        }
        return rest == EmptyContext.INSTANCE ? element : new JoinedContext(element, rest);
    }

    @Override
    public String toString() {
        return "[" + fold("", new CombineOperation((byte) 0)) + "]";
    }
}
