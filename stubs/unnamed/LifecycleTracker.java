// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

import java.util.ArrayList;

/**
 * Keeps an owner's lifecycle state and tells its observers each step when the state moves; an
 * observer added later is first brought up to the current state.
 */
public final class LifecycleTracker {
    public final LifecycleOwner owner;
    public final ArrayList observers = new ArrayList();
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleTracker(LifecycleOwner owner) {
        this.owner = owner;
    }

    public final void addObserver(Handler2 observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        LifecycleState reached = state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.contains(observer)) {
            LifecycleEvent event = upFrom(reached);
            reached = event.targetState;
            observer.handle(owner, event);
        }
    }

    public final void removeObserver(Handler2 observer) {
        observers.remove(observer);
    }

    /** Moves step by step to the given state, telling every observer each step. */
    public final void moveTo(LifecycleState next) {
        if (state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            state = next;
            return;
        }
        while (state != next) {
            LifecycleEvent event = state.compareTo(next) < 0 ? upFrom(state) : downFrom(state);
            state = event.targetState;
            for (Object observer : new ArrayList(observers)) {
                ((Handler2) observer).handle(owner, event);
            }
        }
    }

    private static LifecycleEvent upFrom(LifecycleState state) {
        switch (state) {
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;
            case CREATED:
                return LifecycleEvent.ON_START;
            default:
                return LifecycleEvent.ON_RESUME;
        }
    }

    private static LifecycleEvent downFrom(LifecycleState state) {
        switch (state) {
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            default:
                return LifecycleEvent.ON_DESTROY;
        }
    }
}
