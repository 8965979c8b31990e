package unnamed;

/**
 * One configured database: its file name (null for an in-memory database) and a way to open it.
 */
public interface DatabaseDriver {
    String getDatabaseName();

    Database openConnection();
}
