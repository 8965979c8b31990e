// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A DRM key request: the data to send and the licence server it goes to. */
public final class KeyRequest {
    public final byte[] data;
    public final String licenseServerUrl;

    public KeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
