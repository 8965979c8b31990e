/*
 * Ties an observer entry to a NavigableActivity's lifecycle. On each lifecycle event, handle
 * either removes the observer from the registry once the owner is DESTROYED, or refreshes the
 * entry's active flag from isActive. detach takes this node off the owner's lifecycle, and
 * isAttachedTo compares owners by identity.
 */
package unnamed;

public final class LifecycleObserverNode extends ObserverEntry implements Handler2 {
    public final LazyHolder registry;
    public final NavigableActivity owner;

    public LifecycleObserverNode(LazyHolder lazyHolder, NavigableActivity lifecycleOwner, ValueObserver valueObserver) {
        super(lazyHolder, valueObserver);
        this.registry = lazyHolder;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void handle(LifecycleOwner source, LifecycleEvent event) {
        NavigableActivity lifecycleOwner = this.owner;
        LifecycleTracker lifecycle = lifecycleOwner.lifecycle;
        LifecycleState state = lifecycle.state;
        if (state == LifecycleState.DESTROYED) {
            this.registry.remove(this.observer);
            return;
        }
        LifecycleState previous = null;
        // Repeats setActive until lifecycle.state reads the same before and after a pass, so a
        // state change made during setActive is applied as well.
        while (previous != state) {
            setActive(isActive());
            previous = state;
            state = lifecycle.state;
        }
    }

    @Override
    public final void detach() {
        this.owner.lifecycle.removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(NavigableActivity lifecycleOwner) {
        return this.owner == lifecycleOwner;
    }

    @Override
    public final boolean isActive() {
        // compareTo follows enum declaration order, so STARTED and every constant declared after
        // it count as active.
        return this.owner.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0;
    }
}
