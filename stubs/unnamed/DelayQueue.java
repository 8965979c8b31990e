// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The heap of delayed tasks of an event loop, with the time the loop last looked at.
 */
public class DelayQueue extends Heap {
    public long timeNow;

    public DelayQueue(long timeNow) {
        this.timeNow = timeNow;
    }

    /**
     * Joins task to this queue.
     */
    public final void addTask(ScheduledTask task) {
        task.setHeap(this);
        add(task);
    }
}
