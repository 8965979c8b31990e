// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One element of a Context4, itself a context that holds only this element. The copies name the
 * same operations in several ways: accept is fold; simplify and merge are plus; withKey is
 * minusKey; lookup, findChild and getElement are get.
 */
public interface ContextElement extends Context4 {
    ContextKey getKey();

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.apply(initial, this);
    }

    @Override
    default ContextElement get(ContextKey key) {
        return getKey().equals(key) ? this : null;
    }

    @Override
    default Context4 minusKey(ContextKey key) {
        return getKey().equals(key) ? EmptyContext.INSTANCE : this;
    }

    default Object accept(Object initial, BinaryFunction operation) {
        return fold(initial, operation);
    }

    default Context4 simplify(Context4 context) {
        return plus(context);
    }

    default Waiter merge(Waiter context) {
        return plus(context);
    }

    default ContextElement withKey(ContextKey key) {
        return AssetReader2.withKey(this, key);
    }

    default Context4 lookup(ContextKey key) {
        return get(key);
    }

    default Waiter findChild(ContextKey key) {
        return get(key);
    }

    default ContextElement getElement(ContextKey key) {
        return get(key);
    }
}
