// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The key request a DRM session built for its scheme data: the data and where it goes. */
public final class KeyResponse {
    public final byte[] data;
    public final String licenseServerUrl;
    public final int requestType;

    public KeyResponse(byte[] data, String licenseServerUrl, int requestType) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
        this.requestType = requestType;
    }
}
