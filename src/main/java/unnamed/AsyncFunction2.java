package unnamed;

/**
 * Continuation run when a Command completes; returns the result or the follow-up Command.
 */
public interface AsyncFunction2 {
    Object handleTaskResult(Command task);
}
