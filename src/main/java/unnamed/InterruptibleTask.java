/*
 * Runnable that runs a ProgressHost, records the running thread and disposes when the run ends,
 * normally or by exception. Disposing from that thread on an Executor2 shuts its service down once
 * instead of disposing the executor.
 */
package unnamed;

public final class InterruptibleTask implements Disposable, Runnable {

    public final ProgressHost task;

    public final AbstractDelayedExecutor executor;

    public Thread runner;

    public InterruptibleTask(ProgressHost task, AbstractDelayedExecutor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            task.run();
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            throw e;
        } finally {
            dispose();
            // runner is cleared only after dispose, so dispose still sees the current thread as
            // the runner.
            runner = null;
        }
    }

    @Override
    public void dispose() {
        if(runner == Thread.currentThread() && executor instanceof Executor2) {
            // don't cancel itself
            Executor2 exec = (Executor2)executor;
            if (!exec.disposed) {
                exec.disposed = true;
                exec.service.shutdown();
            }
        } else {
            executor.dispose();
        }
    }
}
