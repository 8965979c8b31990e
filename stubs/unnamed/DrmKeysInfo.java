// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The DRM keys restored for a session. */
public final class DrmKeysInfo {
}
