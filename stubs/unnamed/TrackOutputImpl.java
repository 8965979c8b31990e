// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The track output handed out where a session's samples are not wanted: it drops them. */
public final class TrackOutputImpl extends PendingOutput {
}
