package unnamed;

/**
 * Continuation run when a Command completes; returns the result or the follow-up Command.
 * Implementations override one of the two forms: handleTaskResult, or fetchTask, which takes the
 * Command as the Task it is.
 */
public interface AsyncFunction2 {
    default Object handleTaskResult(Command task) {
        return fetchTask(task);
    }

    default Object fetchTask(Task task) {
        return handleTaskResult((Command) task);
    }
}
