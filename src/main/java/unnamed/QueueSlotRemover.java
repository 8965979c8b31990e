/*
 * Removes its own entry from a SharedBuffer when it runs. Under the buffer's lock it writes
 * DefaultConfig.EMPTY into its slot and calls cleanUp, but only if its index is not below
 * headIndex and the slot still holds this object.
 */
package unnamed;

public final class QueueSlotRemover implements Schedulable {
    public final SharedBuffer queue;
    public final long index;
    public final Object item;
    public final ResumeHandle callback;

    public QueueSlotRemover(SharedBuffer queue, long index, Object item, ResumeHandle callback) {
        this.queue = queue;
        this.index = index;
        this.item = item;
        this.callback = callback;
    }

    // Clears this entry's slot if it is still held in the buffer
    @Override
    public final void run() {
        SharedBuffer queue = this.queue;
        synchronized (queue) {
            if (this.index >= queue.headIndex()) {
                Object[] buffer = queue.buffer;
                buffer.getClass();
                long slot = this.index;
                // The slot is the index masked by length minus 1, which needs a power-of-two
                // length; index 10 in an 8-slot array maps to slot 2. The identity check leaves
                // alone a slot that now holds a different entry.
                if (buffer[((int) slot) & (buffer.length - 1)] == this) {
                    DefaultConfig.setAt(buffer, slot, DefaultConfig.EMPTY);
                    queue.cleanUp();
                }
            }
        }
    }
}
