package unnamed;

import java.util.ArrayList;

/**
 * The result of work that finishes later: a value or an exception, set once. Listeners added
 * before it completes hear of it when it does; listeners added after hear at once.
 */
public class PendingTask {

    /** Hears that a task has completed, successfully or not. */
    public interface Listener {
        void onComplete(PendingTask task);
    }

    public boolean complete;
    public Object result;
    public Exception exception;
    public final ArrayList listeners = new ArrayList();

    public final void setResult(Object result) {
        ArrayList toNotify;
        synchronized (this) {
            this.result = result;
            this.complete = true;
            toNotify = new ArrayList(listeners);
            listeners.clear();
        }
        deliver(toNotify);
    }

    public final void setException(Exception exception) {
        ArrayList toNotify;
        synchronized (this) {
            this.exception = exception;
            this.complete = true;
            toNotify = new ArrayList(listeners);
            listeners.clear();
        }
        deliver(toNotify);
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized Object getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    public final PendingTask addListener(Listener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    private void deliver(ArrayList toNotify) {
        for (Object listener : toNotify) {
            ((Listener) listener).onComplete(this);
        }
    }
}
