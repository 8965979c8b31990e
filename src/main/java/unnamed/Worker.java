package unnamed;

/**
 * Work run by a background task.
 */
public interface Worker {
    void doWork();
}
