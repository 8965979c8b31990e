// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Handles the connection events of one session. */
public interface SessionListener {
    void handleEvent(ConnectionEvent event);
}
