package unnamed;

/**
 * The query that a DateArgumentRunner is handed by TableReader kind 0.
 */
public final class QueryHolder {
    public static String query;
}
