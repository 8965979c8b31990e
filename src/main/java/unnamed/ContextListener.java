package unnamed;

/**
 * A unit of work run against the given input, such as an open database.
 */
public interface ContextListener {
    Object apply(Object input);
}
