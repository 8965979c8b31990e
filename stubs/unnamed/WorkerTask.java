// Stand-in for a renamed RxJava scheduler internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** One worker thread of an I/O pool; runAtNanos is when an idle one in the pool expires. */
public class WorkerTask implements Disposable {
    public final ScheduledExecutorService executor;
    public long runAtNanos;

    public WorkerTask(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    /**
     * Runs the command on this worker now. It is added to parent (when given) until it finishes;
     * disposing the result cancels it. A shut-down worker runs nothing.
     */
    public Disposable submitTask(Runnable command, TimeUnit unit, TaskQueue parent) {
        Disposable[] self = new Disposable[1];
        Runnable run = () -> {
            try {
                command.run();
            } finally {
                if (parent != null && self[0] != null) {
                    parent.delete(self[0]);
                }
            }
        };
        Future future;
        try {
            future = this.executor.schedule(run, 0L, unit);
        } catch (RejectedExecutionException e) {
            return EmptyDisposable.INSTANCE;
        }
        Disposable handle = () -> future.cancel(true);
        self[0] = handle;
        if (parent != null && !parent.add(handle)) {
            return EmptyDisposable.INSTANCE;
        }
        return handle;
    }

    @Override
    public void dispose() {
        this.executor.shutdownNow();
    }
}
