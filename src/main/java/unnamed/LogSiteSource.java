package unnamed;

/**
 * Identifies the place a log statement is made.
 */
public interface LogSiteSource {
}
