// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Keeps the DRM session manager made for the last DRM configuration, so an unchanged one reuses it. */
public final class DrmManagerProvider {
    public final Object lock = new Object();
    public DrmConfig drmConfig;
    public DrmSessionHandler manager;

    public static DrmSessionHandler createManager(DrmConfig drmConfig) {
        return new DrmSessionHandler(drmConfig);
    }
}
