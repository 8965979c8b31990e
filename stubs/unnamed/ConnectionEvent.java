// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A connection event: its type and what came with it. */
public final class ConnectionEvent {
    public final int type;
    public final Object data;

    public ConnectionEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
