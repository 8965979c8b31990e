package unnamed;

import java.util.function.Consumer;

/**
 * Kind 7: runs the follow-up task once the background work is done.
 */
public final class TaskCompletionCallback implements Consumer {
    public final byte kind;
    public final Runnable task;

    public TaskCompletionCallback(Runnable task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept(Object result) {
        this.task.run();
    }
}
