// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Handles the messages a player sends to a renderer or output: a type and its payload. */
public interface MessageTarget {
    void handleMessage(int type, Object payload);
}
