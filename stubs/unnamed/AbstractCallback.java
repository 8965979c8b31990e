// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A step run on a service session's thread. Each subclass does its work in one of release,
 * notifyCompleted or dispatch; a failure completes the task's result holder with it.
 */
public abstract class AbstractCallback implements Runnable {
    public final ResultHolder source;

    public AbstractCallback() {
        this(null);
    }

    public AbstractCallback(ResultHolder source) {
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            release();
            notifyCompleted();
            dispatch();
        } catch (RuntimeException e) {
            if (source == null) {
                throw e;
            }
            source.task.setException(e);
        }
    }

    public void release() {
    }

    public void notifyCompleted() {
    }

    public void dispatch() {
    }
}
