package unnamed;

/**
 * One operation run against the given argument, such as an open database, returning its result.
 */
public interface Task {
    Object execute(Object arg);

    /** A builder of a transport target (or of a remote call). */
    static TaskBuilder builder() {
        return new TaskBuilder();
    }
}
