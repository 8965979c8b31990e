// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** A library's name and version, as reported in the user agent. */
public final class DeviceInfo {
    public final String name;
    public final String version;

    public DeviceInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
