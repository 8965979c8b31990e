// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Says whether a node of a linked list has been taken out of it.
 */
public interface PendingState {
    boolean isRemoved();
}
