// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Gives media sources their DRM sessions; UNSUPPORTED is the one for content without DRM. */
public class DrmSessionHandler {
    public static final DrmSessionHandler UNSUPPORTED = new DrmSessionHandler(null);
    public final DrmConfig drmConfig;

    public DrmSessionHandler(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
