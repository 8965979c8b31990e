package unnamed;

/**
 * Source of this installation's identity; ConfigClient keeps it in a local file.
 */
public interface ConfigProvider {
    ConfigClient.Persistence getPersistence();
}
