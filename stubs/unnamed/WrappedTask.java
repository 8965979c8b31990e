// Stand-in for a renamed Firebase executor internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A task handed to an executor together with the callback of the caller that deferred it. Kinds
 * 0, 1 and 2 (run, call, periodic run) all run the task once here; the callback takes no
 * completion.
 */
public final class WrappedTask implements Runnable {
    public final Runnable task;
    public final TaggedWrapper callback;
    public final byte kind;

    public WrappedTask(Runnable task, TaggedWrapper callback, byte kind) {
        this.task = task;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
