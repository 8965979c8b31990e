// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The DRM framework object a DrmEventHandler listens to.
 */
public interface MediaDrmWrapper {
}
