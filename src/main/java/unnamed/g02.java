package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * a: the background scheduler for blocking work, on a pool of daemon threads; each worker (an
 * Executor2) runs its own tasks in order on one thread.
 */
public final class g02 extends DeliveryScheduler {
    public static final g02 a = new g02();

    public final AtomicInteger threadCount = new AtomicInteger();

    @Override
    public AbstractDelayedExecutor createWorker() {
        return new Executor2(Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "RxCachedThreadScheduler-" + threadCount.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        }));
    }
}
