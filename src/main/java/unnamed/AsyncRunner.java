package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs a task on a background thread and hands its result to a callback on the main thread. The
 * task is a Supplier, Callable or Runnable (a Runnable yields null); the callback is a Consumer,
 * Callback or Runnable, or null when nothing waits for the result.
 */
public final class AsyncRunner implements Runnable {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Object task;
    public final Object callback;

    public AsyncRunner(Object task, Object callback) {
        this.task = task;
        this.callback = callback;
    }

    public static void run(Object task, Object callback) {
        executor.execute(new AsyncRunner(task, callback));
    }

    public static void execute(Object task, Object callback) {
        run(task, callback);
    }

    public static void runAsync(Object task, Object callback) {
        run(task, callback);
    }

    public static void fetch(Object task, Object callback) {
        run(task, callback);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Hands result to callback. Called on the main thread.
     */
    public static void deliver(Object callback, Object result) {
        if (callback instanceof Consumer) {
            ((Consumer) callback).accept(result);
        } else if (callback instanceof Callback) {
            ((Callback) callback).onResult(result);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    @Override
    public final void run() {
        Object result = null;
        try {
            if (task instanceof Supplier) {
                result = ((Supplier) task).get();
            } else if (task instanceof Callable) {
                result = ((Callable) task).call();
            } else {
                ((Runnable) task).run();
            }
        } catch (Exception e) {
            Log.e("AsyncRunner", "Background task failed", e);
            result = null;
        }
        final Object value = result;
        if (callback != null) {
            mainHandler.post(new Delivery(callback, value));
        }
    }

    /**
     * The step that runs on the main thread.
     */
    private static final class Delivery implements Runnable {
        private final Object callback;
        private final Object value;

        Delivery(Object callback, Object value) {
            this.callback = callback;
            this.value = value;
        }

        @Override
        public void run() {
            deliver(callback, value);
        }
    }
}
