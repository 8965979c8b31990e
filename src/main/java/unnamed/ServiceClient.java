package unnamed;

/**
 * A client of a system service that needs at least a given service version.
 */
public interface ServiceClient {
    int getRequiredVersion();
}
