// Stand-in for a renamed Play measurement internal that DelayedTask posts (kind 2): when it runs, a
// task still scheduled is marked done and run.
package unnamed;

public final class RunnableWrapper implements Runnable {
    public final DelayedTask task;
    public final ServiceContainer services;
    public final byte kind;
    public final boolean flag;

    public RunnableWrapper(DelayedTask task, ServiceContainer services, byte kind, boolean flag) {
        this.task = task;
        this.services = services;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        DelayedTask task = this.task;
        boolean scheduled = task.startTime != 0L;
        task.startTime = 0L;
        if (scheduled) {
            task.runTask();
        }
    }
}
