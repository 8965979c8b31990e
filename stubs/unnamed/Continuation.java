// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A suspended caller that can be cancelled: its state (a FutureState while it may be reused), and
 * how it ended.
 */
public class Continuation {
    public Object state;
    public Throwable failure;
    public boolean completed;

    /**
     * The cause to cancel with when the job it waits on fails: a Throwable as is, anything else
     * wrapped.
     */
    public Throwable translate(Object job) {
        if (job instanceof Throwable) {
            return (Throwable) job;
        }
        return new CancellationException("Parent job is " + job);
    }

    /**
     * Whether it may still be reused, so a failure goes to its slot first.
     */
    public boolean isPending() {
        return state instanceof FutureState && !completed;
    }

    public void completeWith(Throwable cause) {
        if (!completed && failure == null) {
            failure = cause;
        }
    }

    public void complete() {
        completed = true;
        state = null;
    }
}
