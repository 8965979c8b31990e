/*
 * Routes work to a shared Scheduler while tracking it in queues owned by this worker, and stops
 * accepting work once disposed. Immediate and delayed work go into separate queues. Both queues
 * are registered in a composite queue, which dispose tears down in one call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends AbstractDelayedExecutor
{
    public final TaskQueue timedTasks;
    public final TaskQueue immediateTasks;
    public final TaskQueue compositeTasks;

    public final Scheduler scheduler;

    /**
     * volatile so a dispose on one thread is seen by schedule and submitNanos on other threads.
     */
    public volatile boolean disposed;

    public SchedulerWorker(Scheduler scheduler)
    {
        this.scheduler = scheduler;
        this.timedTasks = new TaskQueue((byte) 1);
        this.immediateTasks = new TaskQueue((byte) 0);
        this.compositeTasks = new TaskQueue((byte) 1);

        compositeTasks.add(timedTasks);
        compositeTasks.add(immediateTasks);
    }

    @Override
    public void dispose()
    {
        if (!disposed)
        {
            disposed = true;
            compositeTasks.dispose();
        }
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit)
    {
        // After disposal nothing reaches the scheduler; a shared no-op disposable is returned
        // instead.
        if (disposed)
        {
            return EmptyDisposable.INSTANCE;
        }
        // Passes nanoseconds as the unit, whatever unit the caller gave, and tracks the task in
        // immediateTasks.
        return scheduler.schedule(run, TimeUnit.NANOSECONDS, immediateTasks);
    }

    @Override
    public void submitNanos(DelayedTask2 delayedTask2)
    {
        if (disposed)
        {
            return;
        }
        // Delayed tasks are tracked in timedTasks and passed with milliseconds as the unit.
        scheduler.scheduleDelayed(delayedTask2, TimeUnit.MILLISECONDS, timedTasks);
    }
}
