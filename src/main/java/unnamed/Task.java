package unnamed;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation as its continuations see it; a Command is one.
 */
public interface Task {
    boolean isSuccess();

    Object getResult();

    Exception getException();

    /** A task completed with what mapper makes of this one once it completes, run on executor. */
    Task continueWith(Executor executor, ResultMapper mapper);

    /** A task completed as the task mapper makes of this one once it completes, run on executor. */
    Task continueWithTask(Executor executor, ResultMapper mapper);

    /** A builder of a transport target (or of a remote call). */
    static TaskBuilder builder() {
        return new TaskBuilder();
    }
}
