/*
 * Submits the task and callback to the owner's executor, wrapped in a WrappedTask, so the work
 * runs on that executor rather than on the thread that calls run. The mode byte, fixed at
 * construction, picks which WrappedTask variant byte is used.
 */
package unnamed;

public final class DispatchRunnable4 implements Runnable {
    public final byte mode;
    public final TaskDispatcher owner;
    public final Runnable task;
    public final TaggedWrapper callback;

    public DispatchRunnable4(TaskDispatcher owner, Runnable task, TaggedWrapper callback, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The mapping is not one to one: mode 0 gives variant 0, mode 1 gives variant 2, and any
        // other mode gives variant 1.
        switch(mode) {
            case 0:
                TaggedWrapper callback2 = callback;
                Runnable task2 = task;
                TaskDispatcher owner2 = owner;
                owner2.executor.execute(new WrappedTask(task2, callback2, (byte)0));
                break;
            case 1:
                Runnable task3 = task;
                TaggedWrapper callback3 = callback;
                TaskDispatcher owner3 = owner;
                owner3.executor.execute(new WrappedTask(task3, callback3, (byte)2));
                break;
            default:
                Runnable task1 = task;
                TaggedWrapper callback1 = callback;
                TaskDispatcher owner1 = owner;
                owner1.executor.execute(new WrappedTask(task1, callback1, (byte)1));
                break;
        }
    }
}
