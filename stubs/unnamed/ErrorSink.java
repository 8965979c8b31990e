// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Hands playback errors on to the player that reports them. */
public final class ErrorSink {
    public final ErrorTarget target;

    public ErrorSink(ErrorTarget target) {
        this.target = target;
    }

    /** Whoever reports a playback error. */
    public interface ErrorTarget {
        void handleError(PlaybackFailure error);
    }
}
