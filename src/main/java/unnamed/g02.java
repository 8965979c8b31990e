package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * a: the background scheduler for blocking work, on a pool of daemon threads; each worker runs
 * its own tasks in order on one thread.
 */
public final class g02 extends DeliveryScheduler {
    public static final g02 a = new g02();

    public final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public AbstractDelayedExecutor createWorker() {
        return new IoWorker(Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "RxCachedThreadScheduler-" + threadCount.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        }));
    }

    static final class IoWorker extends AbstractDelayedExecutor {
        public final ExecutorService executor;
        public volatile boolean disposed;

        IoWorker(ExecutorService executor) {
            this.executor = executor;
        }

        @Override
        public Disposable schedule(Runnable run, TimeUnit unit) {
            if (disposed) {
                return DisposalState.DISPOSED;
            }
            final Future future = executor.submit(run);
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
                executor.shutdown();
            }
        }
    }
}
