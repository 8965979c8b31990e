// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The track groups and which tracks are selected, as handed to the renderers. */
public final class TracksInfo {
}
