// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A media source a player plays from. */
public interface PlaybackSource {
}
