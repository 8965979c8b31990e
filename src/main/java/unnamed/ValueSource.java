package unnamed;

/**
 * Marks a function object; its sub-interfaces say how many arguments it takes.
 */
public interface ValueSource {
}
