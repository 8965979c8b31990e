// Stand-in for a renamed Guava future internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executor;

/**
 * One listener of a future: the task, the executor it runs on, and the next listener.
 */
public final class Listener {
    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
