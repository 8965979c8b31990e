// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The player's playback state as last published: periods, state and positions. */
public final class PlaybackSnapshot {
    public MediaPeriodId periodId;
    public MediaPeriodId loadingPeriodId;
    public int playbackState = 1;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long durationUs = -9223372036854775807L;
}
