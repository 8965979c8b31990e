package unnamed;

/**
 * Work run in one step, returning its result.
 */
public interface Executable {
    Object execute();
}
