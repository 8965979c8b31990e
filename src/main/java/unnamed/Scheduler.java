package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a worker's tasks on an executor. Each task stays in the worker's TaskQueue until it has run
 * or is disposed; a disposed task that has not started does not run.
 */
public class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public final Disposable schedule(Runnable run, TimeUnit unit, TaskQueue tasks) {
        ScheduledRun task = new ScheduledRun(run, tasks);
        if (!tasks.add(task)) {
            return EmptyDisposable.INSTANCE;
        }
        executor.execute(task);
        return task;
    }

    public final Disposable scheduleDelayed(DelayedTask2 task, TimeUnit unit, TaskQueue tasks) {
        return schedule(task, unit, tasks);
    }

    /** One scheduled run; true once it has run or been disposed. */
    static final class ScheduledRun extends AtomicBoolean implements Runnable, Disposable {
        final Runnable run;
        final TaskQueue tasks;

        ScheduledRun(Runnable run, TaskQueue tasks) {
            this.run = run;
            this.tasks = tasks;
        }

        @Override
        public void run() {
            if (get()) {
                return;
            }
            try {
                run.run();
            } finally {
                if (compareAndSet(false, true)) {
                    tasks.delete(this);
                }
            }
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                tasks.delete(this);
            }
        }
    }
}
