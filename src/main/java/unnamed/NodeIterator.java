/*
 * Walks a chain of SafeEntry nodes from next up to and including last by following next links. As
 * a NodeListener, it also moves both cursors when a node is removed, so iteration can go on past
 * it.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeListener implements Iterator {

    public SafeEntry last;
    public SafeEntry next;

    @Override
    public final void onNodeRemoved(SafeEntry node) {

        if (this.last == node && node == this.next) {
            this.next = null;
            this.last = null;
        }

        if (this.last == node) {
            this.last = this.last.previous;
        }

        if (this.next == node) {
            this.next = this.next != this.last && this.last != null ? this.next.next : null;
        }
    }

    @Override
    public final boolean hasNext() {
        return (this.next != null);
    }

    @Override
    public final Object next() {

        SafeEntry current = this.next;
        // Returning last, or having no bound, ends iteration by clearing next.
        this.next = this.next != this.last && this.last != null ? this.next.next : null;
        return current;
    }
}
