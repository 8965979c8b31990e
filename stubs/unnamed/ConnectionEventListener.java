// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Takes connection events to hand on. */
public interface ConnectionEventListener {
    void postEvent(ConnectionEvent event);
}
