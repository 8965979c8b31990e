package unnamed;

/**
 * Opens a database connection by name.
 */
public interface DatabaseProvider {
    Database openDriver(String name);
}
