package unnamed;

/**
 * Receives the result of a background task or a finished step, on the main thread when it comes
 * through AsyncRunner.
 */
public interface Callback {
    void onResult(Object result);
}
