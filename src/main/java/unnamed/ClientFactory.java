package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live chat client's call dispatcher: the queued and running calls, the open frames, and the
 * executor that runs them. The queues are guarded by this object's lock.
 */
public final class ClientFactory {
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public final ArrayDeque runningTasks = new ArrayDeque();
    public final ArrayDeque frames = new ArrayDeque();
    public ExecutorService executor;

    /** Created on first use; idle threads end after a minute. */
    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
