// Stand-in for a renamed RxJava internal (an executor-backed worker) that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on an executor service; disposing shuts the service down once.
 */
public class Executor2 extends AbstractDelayedExecutor {
    public final ExecutorService service;
    public volatile boolean disposed;

    public Executor2(ExecutorService service) {
        this.service = service;
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit) {
        if (disposed) {
            return DisposalState.DISPOSED;
        }
        final Future future = service.submit(run);
        return new Disposable() {
            @Override
            public void dispose() {
                future.cancel(true);
            }
        };
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            service.shutdown();
        }
    }
}
