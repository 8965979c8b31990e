// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * A step of a lifecycle, with the state it leads to.
 */
public enum LifecycleEvent {
    ON_CREATE(LifecycleState.CREATED),
    ON_START(LifecycleState.STARTED),
    ON_RESUME(LifecycleState.RESUMED),
    ON_PAUSE(LifecycleState.STARTED),
    ON_STOP(LifecycleState.CREATED),
    ON_DESTROY(LifecycleState.DESTROYED);

    public final LifecycleState targetState;

    LifecycleEvent(LifecycleState targetState) {
        this.targetState = targetState;
    }
}
