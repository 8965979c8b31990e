// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A named switch with its default.
 */
public final class FeatureFlag {
    public final String name;
    public final boolean defaultValue;

    public FeatureFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
