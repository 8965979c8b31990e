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
    // As a part of the Firebase sessions graph: the providers it is set up with.
    public Object dataProvider;
    public Object nodeProvider;
    public Object studyPairProvider;
    public Object atomicProvider;
    public Object moduleProvider;
    public Object holder;
    public Object constantProvider;
    public Object cryptoProvider;

    /** Created on first use; idle threads end after a minute. */
    public final synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
