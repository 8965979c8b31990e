// Stand-in for a renamed RxJava scheduler internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadFactory;

/** The workers of an I/O scheduler: every one made, and the idle ones waiting for reuse. */
public class WorkerPool {
    public final ThreadFactory threadFactory;
    /** How long an idle worker is kept, in nanoseconds. */
    public final long delayNanos;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final Workers workers = new Workers();

    public WorkerPool(ThreadFactory threadFactory, long delayNanos) {
        this.threadFactory = threadFactory;
        this.delayNanos = delayNanos;
    }

    /** Stops every worker; no new ones are made after this. */
    public void shutdown() {
        this.workers.close();
    }

    /** Every worker made; once closed they are all stopped. */
    public static final class Workers {
        public volatile boolean closed;
        public final List<WorkerTask> all = new ArrayList<>();

        public synchronized void add(WorkerTask task) {
            if (this.closed) {
                task.dispose();
                return;
            }
            this.all.add(task);
        }

        public synchronized void close() {
            this.closed = true;
            for (WorkerTask task : this.all) {
                task.dispose();
            }
            this.all.clear();
        }
    }
}
