/*
 * createWorker returns a new InlineWorker on each call. A worker runs each task synchronously
 * inside schedule until dispose is called, then drops any later tasks without running them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs work directly on the calling thread.
 */
public final class InlineScheduler extends DeliveryScheduler {
    public static final InlineScheduler INSTANCE = new InlineScheduler();

    @Override
    public AbstractDelayedExecutor createWorker() {
        return new InlineWorker();
    }

    static final class InlineWorker extends AbstractDelayedExecutor {
        /**
         * Volatile, so a dispose on one thread is seen by the next schedule on another.
         */
        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run, TimeUnit unit) {
            if (!disposed) {
                run.run();
            }
            // The task has already finished or been skipped, so there is nothing left to cancel.
            return DisposalState.DISPOSED;
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
