package unnamed;

/**
 * Scores a candidate; 0 means it does not match.
 */
public interface ValueFilter {
    int matches(Object candidate);
}
