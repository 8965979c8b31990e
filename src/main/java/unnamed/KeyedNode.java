/*
 * Base ContextElement identified by a fixed key; accept applies a two-argument function to a state
 * and this element, and merge, withKey and findChild hand this element to AssetReader2 helpers.
 */
package unnamed;

public abstract class KeyedNode implements ContextElement {

    public final ContextKey key;

    public KeyedNode(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object accept(Object state, BinaryFunction fn) {
        // The element passes itself as the second argument, so fn sees both the running state and
        // this element.
        return fn.apply(state, this);
    }

    @Override
    public final Waiter merge(Waiter other) {
        return AssetReader2.mergeNode(this, other);
    }

    @Override
    public ContextElement withKey(ContextKey key) {
        return AssetReader2.withKeyNode(this, key);
    }

    @Override
    public Waiter findChild(ContextKey key) {
        return AssetReader2.findChildNode(this, key);
    }
}
