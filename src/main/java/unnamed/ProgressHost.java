package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * One Runnable for several posted steps; kind picks the step run does:
 * 5 runs a TypedHolder's background work and posts its result step to the main handler,
 * 8 is a SettingsHolder's one-second tick that
 * reposts itself while polling is on, 9 is a SequentialExecutor's worker that runs its queued
 * tasks one after another, 14 subscribes a ResultSubscriber's observer to its source on the
 * scheduler's thread.
 */
public final class ProgressHost implements Runnable {
    public final byte kind;
    public final Object holder;
    public final Object argument;
    public int progress;

    public ProgressHost(Object holder, Object argument, byte kind, boolean unused) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    public ProgressHost(Object holder, Object argument, byte kind) {
        this(holder, argument, kind, false);
    }

    public ProgressHost(SequentialExecutor executor) {
        this(executor, null, (byte) 9, false);
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // onFailed is the background step of a TypedHolder task; onReady then runs on the
                // main thread through DispatchRunnable5 case 3.
                ((PlaybackCallbacks) ((TypedHolder) holder).payload).onFailed();
                ((Handler) argument).post(new DispatchRunnable5(this, (byte) 3));
                return;
            case 8: {
                SettingsHolder timer = (SettingsHolder) holder;
                if (timer.initialized) {
                    ((Runnable) argument).run();
                }
                // The tick itself may have switched polling off.
                if (timer.initialized) {
                    ((Handler) timer.primary).postDelayed(this, 1000L);
                }
                return;
            }
            case 9:
                runQueue((SequentialExecutor) holder);
                return;
            case 14:
                ((ResultSubscriber) holder).source.subscribe((EventObserver) argument);
                return;
            default:
                return;
        }
    }

    /**
     * Takes the executor's tasks in order until its queue is empty; a worker that finds another
     * one running leaves. A failing task is logged and the next one runs.
     */
    private static void runQueue(SequentialExecutor executor) {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.queue) {
                    if (!running) {
                        if (executor.runState == 4) {
                            return;
                        }
                        executor.sequence++;
                        executor.runState = 4;
                        running = true;
                    }
                    task = (Runnable) executor.queue.poll();
                    if (task == null) {
                        executor.runState = 1;
                        return;
                    }
                }
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(java.util.logging.Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
