// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Helpers on app instances.
 */
public final class OptionsUtil {
    private OptionsUtil() {
    }

    /** The key an app instance is known by: its name and app id. */
    public static String deviceKey(OptionsHolder options) {
        return options.getKey();
    }
}
