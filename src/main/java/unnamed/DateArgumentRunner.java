package unnamed;

/**
 * Runs a query with the date it filters on.
 */
public interface DateArgumentRunner {
    void run(String query, long sinceDate);
}
