package unnamed;

/**
 * One operation run against the given argument, such as an open database, returning its result.
 */
public interface Task {
    Object execute(Object arg);
}
