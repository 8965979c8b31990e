// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Playback made no progress: the kind of stall and for how many milliseconds. */
public final class StallError extends RuntimeException {
    public final int kind;
    public final int timeoutMs;

    public StallError(int kind, int timeoutMs) {
        super("Player stuck for " + timeoutMs + " ms");
        this.kind = kind;
        this.timeoutMs = timeoutMs;
    }
}
