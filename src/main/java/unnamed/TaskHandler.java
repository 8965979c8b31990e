package unnamed;

/**
 * Removes a finished session and its files.
 */
public interface TaskHandler {
    Object deleteSession();
}
