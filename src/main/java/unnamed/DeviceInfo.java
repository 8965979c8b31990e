package unnamed;

/**
 * One named fact about the device or the app, such as its form factor or installer.
 */
public final class DeviceInfo {
    public final String name;
    public final String value;

    public DeviceInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
