/*
 * Supplies main, a scheduler whose workers post each task to one Handler on the main looper. A
 * worker tags its posts with itself as token, so disposing the worker drops every task it still
 * has queued, while disposing a single ScheduledRunnable drops only that task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * main runs work on the UI thread, in the order it was given.
 */
public final class UiSchedulers {
    public static final DeliveryScheduler main = new MainScheduler(new Handler(Looper.getMainLooper()));

    static final class MainScheduler extends DeliveryScheduler {
        public final Handler handler;

        MainScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public AbstractDelayedExecutor createWorker() {
            // Every worker shares the one main-thread handler.
            return new MainWorker(handler);
        }
    }

    static final class MainWorker extends AbstractDelayedExecutor {
        public final Handler handler;
        public volatile boolean disposed;

        MainWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, TimeUnit unit) {
            if (disposed) {
                return DisposalState.DISPOSED;
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            // Each post is timed at the current uptime, so tasks queue behind those already
            // waiting and run in the order they were posted.
            handler.postAtTime(scheduled, this, SystemClock.uptimeMillis());
            // A dispose that raced with the post removes it again.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return DisposalState.DISPOSED;
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // The flag is set before the removal, so a schedule that checks it afterwards
            // withdraws its own post.
            handler.removeCallbacksAndMessages(this);
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // A failing task is passed to IconUtils.handleError rather than left to reach the
                // main looper.
                IconUtils.handleError(t);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }
    }
}
