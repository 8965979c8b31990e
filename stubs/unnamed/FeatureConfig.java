// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The measurement flags' values; with no server-side overrides here, each flag has its default.
 */
public final class FeatureConfig {
    public final boolean isEnabled(String appName, FeatureFlag flag) {
        return flag.defaultValue;
    }
}
