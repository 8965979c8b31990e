package unnamed;

/**
 * Called once a Command completes, whether it succeeded, failed or was cancelled.
 */
public interface ConfigHandler {
    void onComplete(Command task);
}
