// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Key of one element of a Context4; lookups compare keys with equals.
 */
public interface ContextKey {
}
