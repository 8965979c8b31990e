// Stand-in for a renamed media3 internal (what a loader is told when asked to load more) that
// ForwardingLoader names: the playback position, speed and last rebuffer time.
package unnamed;

public final class LoadProgress {
    public final long playbackPositionUs;
    public final float playbackSpeed;
    public final long lastRebufferRealtimeMs;

    public LoadProgress(long playbackPositionUs, float playbackSpeed, long lastRebufferRealtimeMs) {
        this.playbackPositionUs = playbackPositionUs;
        this.playbackSpeed = playbackSpeed;
        this.lastRebufferRealtimeMs = lastRebufferRealtimeMs;
    }
}
