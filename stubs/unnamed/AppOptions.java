// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The identifiers an app instance is configured with.
 */
public final class AppOptions {
    public final String appId;
    public final String gcmSenderId;
    /** The API key. */
    public final String name;
    /** The project id. */
    public final String brand;

    public AppOptions(String appId, String gcmSenderId, String name, String brand) {
        this.appId = appId;
        this.gcmSenderId = gcmSenderId;
        this.name = name;
        this.brand = brand;
    }
}
