// Stand-in for a renamed Play services/Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What a TaskFetcher's remote call sends: the app instance's key, project id and API key, with the
 * app id and version it asks for.
 */
public final class RequestPayload {
    public final String appSecret;
    public final String appDeviceId;
    public final String appPublicKey;
    public final String appId;
    public final String appVersion;

    public RequestPayload(String appSecret, String appDeviceId, String appPublicKey, String appId, String appVersion) {
        this.appSecret = appSecret;
        this.appDeviceId = appDeviceId;
        this.appPublicKey = appPublicKey;
        this.appId = appId;
        this.appVersion = appVersion;
    }
}
