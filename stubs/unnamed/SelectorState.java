// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A select clause waiting in a channel slot.
 */
public interface SelectorState {
}
