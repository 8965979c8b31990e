package unnamed;

/**
 * Turns a completed Command into the value the next step needs.
 */
public interface TaskContinuation {
    Object awaitTokenResult(Command task);
}
