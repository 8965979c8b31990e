/*
 * Immutable snapshot of a media player's state: timeline, playing and loading period ids,
 * positions, buffering, track selection, error, play flags and speed. Each with method and
 * copyWithNewPosition return a whole new snapshot that differs only in the fields it is given, so
 * callers swap snapshots instead of editing them. The four position and buffer fields are
 * non-final and volatile, so they can be written after construction and read from other threads.
 * createIdle supplies the starting state. getCurrentPositionUs projects the stored position
 * forward while playing, using the speed and the time since positionUpdateTimeMs.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaybackState {
    /**
     * Shared placeholder period id that wraps a fresh Object; createIdle uses it for both the
     * playing and the loading period.
     */
    public static final MediaPeriodId UNSET_PERIOD_ID = new MediaPeriodId(new Object());
    public final long contentPositionUs;
    public final boolean isLoading;
    public final MediaPeriodId loadingPeriodId;
    public final MediaPeriodId periodId;
    public final boolean playWhenReady;
    public final PlaybackParameters playbackParameters;
    public final je0 playbackError;
    public final int playbackState;
    public final int playbackSuppressionReason;
    /**
     * elapsedRealtime reading for when positionUs was recorded; getCurrentPositionUs measures
     * elapsed playback from here.
     */
    public volatile long positionUpdateTimeMs;
    public final dg2 trackSelectorResult;
    public final Timeline2 timeline;
    public final long requestedPositionUs;
    public final int playWhenReadyChangeReason;
    public final TrackGroupArray trackGroups;
    public final List metadata;
    public volatile long totalBufferedDurationUs;
    public volatile long bufferedPositionUs;
    public volatile long positionUs;
    public final boolean sleepingForOffload;

    /**
     * Every field is taken by position. Several neighbouring parameters share a type, such as the
     * trailing longs and the reason ints, so swapped arguments still compile.
     */
    public PlaybackState(Timeline2 timeline, MediaPeriodId periodId, long requestedPositionUs, long contentPositionUs, int playbackState, je0 playbackError, boolean isLoading, TrackGroupArray trackGroups, dg2 trackSelectorResult, List metadata, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long positionUpdateTimeMs, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadata = metadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    public static PlaybackState createIdle(dg2 trackSelectorResult) {
        PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
        MediaPeriodId mediaPeriodId = UNSET_PERIOD_ID;
        // Idle state: empty timeline, playbackState 1, change reason 1, suppression 0 and no
        // error. Every position and buffer value is zero except requestedPositionUs, which is
        // Long.MIN_VALUE + 1.
        return new PlaybackState(Timeline2.EMPTY, mediaPeriodId, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), mediaPeriodId, false, 1, 0, playbackParameters, 0L, 0L, 0L, 0L, false);
    }

    /**
     * Replaces the period, the positions, the tracks and the metadata, and keeps
     * bufferedPositionUs from this state. It restamps positionUpdateTimeMs with the current clock,
     * so projection starts again from the new position.
     */
    public final PlaybackState copyWithNewPosition(MediaPeriodId periodId, long positionUs, long requestedPositionUs, long contentPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, dg2 trackSelectorResult, List metadata) {
        return new PlaybackState(this.timeline, periodId, requestedPositionUs, contentPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(), this.sleepingForOffload);
    }

    public final long getCurrentPositionUs() {
        // When not playing, the position is frozen and returned exactly as stored.
        if (!isPlaying()) {
            return this.positionUs;
        }
        // Re-read until both volatile fields come from the same update
        while (true) {
            // A writer could change the timestamp between these two reads; the loop retries until
            // the timestamp read before and after the position matches.
            long updateTimeMs = this.positionUpdateTimeMs;
            long position = this.positionUs;
            if (updateTimeMs == this.positionUpdateTimeMs) {
                // The stored position is taken in milliseconds and advanced by the elapsed wall
                // time times the speed, truncated to a long, then converted back. For example,
                // speed 1.5 with 400 ms since the update adds 600 ms.
                return Constants.msToUs(Constants.usToMs(position) + ((long) (this.playbackParameters.speed * ((float) (SystemClock.elapsedRealtime() - updateTimeMs)))));
            }
        }
    }

    public final boolean isPlaying() {
        // Projection needs all three: playbackState 3, playWhenReady true and suppression reason
        // 0. Any other combination freezes the position.
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }

    /**
     * This and the other with methods copy every other field unchanged, positionUpdateTimeMs
     * included, so projection keeps its old reference time.
     */
    public final PlaybackState withIsLoading(boolean isLoading) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Replaces only loadingPeriodId; the playing periodId is carried over.
     */
    public final PlaybackState withPeriodId(MediaPeriodId loadingPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * The argument order differs from the field order: the change reason, then the suppression
     * reason, then the flag.
     */
    public final PlaybackState withPlayWhenReady(int changeReason, int suppressionReason, boolean playWhenReady) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, playWhenReady, changeReason, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Passing null stores no error.
     */
    public final PlaybackState withPlaybackError(je0 playbackError) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * The update time is not restamped here, so getCurrentPositionUs applies the new speed to the
     * whole interval since the last position update.
     */
    public final PlaybackState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Moving to or from state 3 switches getCurrentPositionUs between projecting and returning the
     * stored position, again with no restamp.
     */
    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Only sleepingForOffload changes; the playing flags and positions stay as they were.
     */
    public final PlaybackState withSleepingForOffload(boolean sleepingForOffload) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, sleepingForOffload);
    }

    /**
     * Swaps only the timeline; the period ids and positions stay as they are.
     */
    public final PlaybackState withTimeline(Timeline2 timeline) {
        return new PlaybackState(timeline, this.periodId, this.requestedPositionUs, this.contentPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.metadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }
}
