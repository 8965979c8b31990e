/*
 * Names lifecycle states declared from DESTROYED to RESUMED, so ordinal comparisons follow that
 * order.
 */
package unnamed;

public enum LifecycleState {

    DESTROYED,

    INITIALIZED,

    CREATED,

    STARTED,

    RESUMED
}
