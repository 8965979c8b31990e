// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The marker a suspend call returns when it will resume its continuation later.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED
}
