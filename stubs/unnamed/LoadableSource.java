// Stand-in for a renamed media3 internal (a loader that loads ahead of playback) that
// ForwardingLoader names; positions in microseconds.
package unnamed;

public interface LoadableSource {
    long getBufferedPosition();

    boolean isLoading();

    boolean continueLoading(LoadProgress progress);

    long getNextLoadPosition();

    void seekToPosition(long positionUs);
}
