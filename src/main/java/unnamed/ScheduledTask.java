/*
 * Base for delayed tasks kept in a DelayQueue and ordered by nanoTime. _heap tracks the queue that
 * holds the task, or the BitmapLoader.DISPOSED marker once remove has run. tryAdd inserts the task
 * and keeps the queue's clock from moving backwards, remove takes it out and marks it disposed,
 * and setHeap lets the queue record membership. Both tryAdd and remove lock the task first and the
 * queue second, and that order keeps them from deadlocking.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable, Comparable, Schedulable {
    /**
     * Holds the owning queue, null, or the DISPOSED marker; once disposed it never changes back.
     */
    private volatile Object _heap;
    public long nanoTime;

    /**
     * Position in the heap, used on removal.
     */
    public int index;

    /** Whether a worker thread runs it at the thread's own priority rather than in the background. */
    public boolean keepPriority;

    public ScheduledTask() {
    }

    @Override
    public final int compareTo(Object o) {
        ScheduledTask other = (ScheduledTask) o;
        // Orders by the sign of the difference rather than by comparing directly, so times that
        // wrap past Long.MAX_VALUE still sort correctly while within half the range.
        long dn = nanoTime - other.nanoTime;
        if (dn > 0) return 1;
        if (dn < 0) return -1;
        return 0;
    }

    @Override
    public final void remove() {
        synchronized (this) {
            Object _heap = this._heap;
            // Removing twice does nothing.
            if (_heap == BitmapLoader.DISPOSED) return;
            DelayQueue heap = null;
            if (_heap instanceof DelayQueue) {
                heap = ((DelayQueue) _heap);
            }
            Heap delayQueue = heap;
            if (delayQueue != null) synchronized (delayQueue) {
                // re-read: the task may have left the heap meanwhile
                if ((this._heap instanceof Heap ? ((Heap) this._heap) : null) != null) {
                    delayQueue.removeAt(this.index);
                }
            }
            // Set even when no queue held the task, so later tryAdd calls return 2 and setHeap
            // fails.
            this._heap = BitmapLoader.DISPOSED;
        }
    }

    public final void setHeap(DelayQueue heap) {
        if (this._heap == BitmapLoader.DISPOSED) {
            // A disposed task cannot be given a queue again.
            CollectionFactory.throwIllegalArgument("Failed requirement.");
            return;
        }
        this._heap = heap;
    }

    /**
     * Returns 0 when added, 1 when the ThreadControl state is non-zero and nothing is added, and 2
     * when the task is already disposed.
     */
    public final int tryAdd(long now, DelayQueue delayQueue, ThreadControl threadControl) {
        synchronized (this) {
            if (this._heap == BitmapLoader.DISPOSED) return 2;
            synchronized (delayQueue) {
                // The head of the queue, or null when its element array has not been allocated
                // yet.
                ScheduledTask scheduledTask = ((Heap)delayQueue).elements != null ? (ScheduledTask)((Heap)delayQueue).elements[0] : (ScheduledTask)null;
                if ((UnsafeAccess.UNSAFE.getIntVolatile(threadControl, ThreadControl.STATE_OFFSET) != 0 ? 1 : 0) == 0) {
                    if (scheduledTask == null) {
                        delayQueue.timeNow = now;
                    } else {
                        long towards = scheduledTask.nanoTime;
                        if ((towards - now < 0)) now = towards;
                        long oldTime = delayQueue.timeNow;
                        if ((now - oldTime > 0L)) {
                            delayQueue.timeNow = now;
                        } else {
                            now = oldTime;
                        }
                    }
                    // A task due earlier than the clock is raised to it; in the example above,
                    // nanoTime 95 becomes 100.
                    if (nanoTime - now < 0) nanoTime = now;
                    delayQueue.addTask(this);
                    return 0;
                }
                return 1;
            }
        }
    }

    @Override
    public String toString() {
        return ("Delayed[nanos=" + nanoTime + "]");
    }
}
