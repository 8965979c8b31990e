/*
 * Implements the AtomicHelper operations with five reflective field updaters, one for each field
 * it touches: a waiter's thread and next link, and an owner's waiters, listeners and value. The
 * two put methods use lazySet, an ordered write that gives no immediate visibility guarantee to
 * other threads. The three cas methods wrap compareAndSet in a retry loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelperUpdaters extends AtomicHelper {

    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater waitersUpdater;

    public final AtomicReferenceFieldUpdater listenersUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicHelperUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        // lazySet is enough only where a later synchronizing action publishes the write, such as a
        // following compare-and-set on the owner.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void putNext(Waiter waiter, Waiter waiter2) {
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final boolean casWaiters(Owner owner, Waiter waiter, Waiter waiter2) {
        // The loop retries while the field still holds the expected reference, so false comes back
        // only when another thread has really changed it. For example, with expected A: a failed
        // attempt while the field still reads A tries again, but a field reading B returns false.
        while (!this.waitersUpdater.compareAndSet(owner, waiter, waiter2)) {
            if (this.waitersUpdater.get(owner) != waiter) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casListeners(Owner owner, Listener listener, Listener listener2) {
        // This uses the same retry rule as casWaiters, applied to the owner's listeners field.
        while (!this.listenersUpdater.compareAndSet(owner, listener, listener2)) {
            if (this.listenersUpdater.get(owner) != listener) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(Owner owner, Object obj, Object obj2) {
        // This uses the same retry rule as casWaiters, applied to the owner's value field; the
        // comparison is by reference, not equals.
        while (!this.valueUpdater.compareAndSet(owner, obj, obj2)) {
            if (this.valueUpdater.get(owner) != obj) {
                return false;
            }
        }
        return true;
    }
}
