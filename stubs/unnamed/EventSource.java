// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A source of media events that forwards them to listeners. */
public interface EventSource {
}
