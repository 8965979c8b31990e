// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A handler attached to a job: it is told the job's failure, and knows the job it waits on.
 */
public abstract class FutureBase {
    public Object waiter;

    public abstract void setException(Throwable cause);

    public final Object getWaiter() {
        return waiter;
    }

    public final void setWaiter(Object waiter) {
        this.waiter = waiter;
    }
}
