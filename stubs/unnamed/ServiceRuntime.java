// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ServiceRuntime {
    public final FeatureConfig config;

    public ServiceRuntime(FeatureConfig config) {
        this.config = config;
    }
}
