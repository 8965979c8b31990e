// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A context element that keeps the key it is given.
 */
public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }
}
