// Stand-in for a renamed RxJava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler that makes workers; schedule runs one task on a fresh worker.
 */
public abstract class WorkerFactory {
    public abstract AbstractDelayedExecutor createWorker();

    public Disposable schedule(Runnable run) {
        return createWorker().schedule(run, TimeUnit.NANOSECONDS);
    }
}
