// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

/** The kind of store a setting is kept in, by name. */
public final class SettingType {
    public static final SettingType MEASUREMENT = new SettingType("measurement");
    public final String name;

    public SettingType(String name) {
        this.name = name;
    }
}
