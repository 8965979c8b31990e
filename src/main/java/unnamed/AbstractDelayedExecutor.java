/*
 * Base executor whose submitNanos hands a task to the subclass's schedule in nanoseconds and
 * discards the returned Disposable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractDelayedExecutor implements Disposable {
    public void submitNanos(DelayedTask2 task) {
        schedule(task, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable schedule(Runnable run, TimeUnit unit);
}
