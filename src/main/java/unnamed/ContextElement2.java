/*
 * A context element that pairs a ContextKey with a ContextTransform. fold applies the operation
 * once, to the initial value and this element. plus, minusKey and get are handled by shared
 * AssetReader2 helpers.
 */
package unnamed;

public final class ContextElement2 implements ContextElement {
    public final ContextKey key;

    public final ContextTransform transform;

    public ContextElement2(ContextKey key, ContextTransform transform) {
        // Calling getClass makes a null transform throw NullPointerException here, at
        // construction, rather than later.
        transform.getClass();
        this.key = key;
        this.transform = transform;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.apply(initial, this);
    }

    @Override
    public final Waiter plus(Waiter context) {
        return AssetReader2.plusContext(this, context);
    }

    @Override
    public final ContextElement minusKey(ContextKey otherKey) {
        return AssetReader2.minusContextKey(this, otherKey);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final ContextElement get(ContextKey otherKey) {
        return AssetReader2.getContextKey(this, otherKey);
    }
}
