// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Named by a session's contract; nothing reads its members. */
public final class StreamSink {
}
