// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where playback was: the window, its item, and the positions in it. */
public final class Binding {
    public final Object windowUid;
    public final int windowIndex;
    public final long positionMs;
    public final long contentPositionMs;

    public Binding(Object windowUid, int windowIndex, long positionMs, long contentPositionMs) {
        this.windowUid = windowUid;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}
