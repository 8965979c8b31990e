// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Util;

/** A player as seen by its listeners: its published state, timeline and current window. */
public class MediaPlayer2 {
    public final Looper applicationLooper;
    public PlaybackSnapshot playbackInfo = new PlaybackSnapshot();
    public MediaTimeline timeline = new MediaTimeline();
    public int currentWindowIndex;

    public MediaPlayer2(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /** Player calls must come from the looper the player was made on. */
    public final void checkThread() {
        if (Looper.myLooper() != this.applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public final int getPlaybackState() {
        return this.playbackInfo.playbackState;
    }

    public final boolean getPlayWhenReady() {
        return this.playbackInfo.playWhenReady;
    }

    public final int getPlaybackSuppressionReason() {
        return this.playbackInfo.playbackSuppressionReason;
    }

    public final MediaTimeline getCurrentTimeline() {
        return this.timeline;
    }

    public final int getCurrentWindowIndex() {
        return this.currentWindowIndex;
    }

    public final boolean isPlayingAd() {
        return this.playbackInfo.periodId != null && this.playbackInfo.periodId.isAd();
    }

    public final int getCurrentAdGroupIndex() {
        return isPlayingAd() ? this.playbackInfo.periodId.adGroupIndex : -1;
    }

    public final int getCurrentAdIndexInAdGroup() {
        return isPlayingAd() ? this.playbackInfo.periodId.adIndex : -1;
    }

    public final long getDuration() {
        return Util.usToMs(this.playbackInfo.durationUs);
    }

    public final long getCurrentPosition() {
        return Util.usToMs(this.playbackInfo.positionUs);
    }

    public final long getContentBufferedPosition() {
        return Util.usToMs(this.playbackInfo.bufferedPositionUs);
    }
}
