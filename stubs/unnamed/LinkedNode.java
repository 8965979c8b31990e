// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A node of a doubly linked list of segments. remove unlinks it from its neighbours.
 */
public abstract class LinkedNode {
    public volatile LinkedNode prev;
    public volatile LinkedNode next;

    public LinkedNode(LinkedNode prev) {
        this.prev = prev;
    }

    public final LinkedNode getNext() {
        return next;
    }

    public final synchronized void remove() {
        LinkedNode before = prev;
        LinkedNode after = next;
        if (before != null) {
            before.next = after;
        }
        if (after != null) {
            after.prev = before;
        }
    }
}
