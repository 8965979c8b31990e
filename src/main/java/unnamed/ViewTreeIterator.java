/*
 * Read-only iterator with two modes chosen by the constructor. Kind 0 maps each element of a
 * ChildSource's ItemSequence through its QueryExecutor. Kind 1 walks views depth-first in
 * pre-order, starting from a MultiIterator and keeping the unfinished parent iterators on an
 * ArrayList stack. remove throws in both modes.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeIterator implements Iterator, KMappedMarker {
    /**
     * The iterator currently being drained. In kind 1 it is swapped as the walk descends into a
     * group and as it climbs back up.
     */
    public Iterator current;

    public final byte kind;
    public final Object source;

    public ViewTreeIterator(ChildSource view) {
        this.kind = 0;
        this.source = view;
        this.current = ((ItemSequence) view.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        // Both kinds just ask current. After each step, kind 1 leaves current exhausted only when
        // the stack is empty too, so this is enough to end the walk.
        switch (this.kind) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // The mapper runs lazily, once per element, as next is called.
                return ((QueryExecutor) ((ChildSource) this.source).mapper).execute(this.current.next());
            default:
                Object next = this.current.next();
                final ArrayList stack = (ArrayList) this.source;
                // Every element in kind 1 is cast to View, so a non-View element throws.
                View view = (View) next;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator multiIterator = viewGroup != null ? new MultiIterator(viewGroup, (byte) 3) : null;
                // Example: root children [A, B] where A is a group holding [A1]. Returning A
                // pushes the root iterator and switches to A's. Returning A1 finds A's iterator
                // exhausted and pops back to the root, so B comes next.
                if (multiIterator == null || !multiIterator.hasNext()) {
                    // Climb back up to the nearest parent iterator that still has children
                    while (!this.current.hasNext() && !stack.isEmpty()) {
                        this.current = (Iterator) ByteUtil.last(stack);
                        ListUtil.removeLast(stack);
                    }
                } else {
                    // The parent iterator is pushed before descending, so its remaining siblings
                    // resume after the children are done.
                    stack.add(this.current);
                    this.current = multiIterator;
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ViewTreeIterator(MultiIterator view) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = view;
    }
}
