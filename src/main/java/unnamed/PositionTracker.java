/*
 * Watches playback for stalls. Each updateProgress call made while the player reports state 2,
 * with play-when-ready set and no suppression, takes a snapshot of the period, ad indices,
 * position and buffered amount. A changed snapshot is stored, and message 1 is rescheduled on the
 * position handler for ten minutes later. A snapshot that stays identical that long reports a
 * StallError through the error sink. Leaving that state cancels the message and clears notified.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PositionTracker {

  public final Holder holder;

  /**
   * notified says a snapshot is held; notifiedAtMs is the elapsed realtime at which it last
   * changed.
   */
  public boolean notified;
  public long notifiedAtMs;

  public Object periodUid;
  public int windowIndex;
  public int itemIndex;
  public long positionUs;
  public long bufferedPositionUs;

  public PositionTracker(Holder holder) { this.holder = holder; }

  public final void updateProgress() {
    if (((MediaPlayer2) holder.player).getPlaybackState() == 2 &&
            ((MediaPlayer2) holder.player).getPlayWhenReady()
        && ((MediaPlayer2) holder.player).getPlaybackSuppressionReason() == 0) {
      MediaTimeline currentTimeline = ((MediaPlayer2) holder.player).getCurrentTimeline();
      Object newPeriodUid =
          currentTimeline.isEmpty()
              ? null
              : currentTimeline.getUidOfWindow(((MediaPlayer2) holder.player).getCurrentWindowIndex());
      int newWindowIndex = ((MediaPlayer2) holder.player).getCurrentAdGroupIndex();
      int newItemIndex = ((MediaPlayer2) holder.player).getCurrentAdIndexInAdGroup();
      MediaPlayer2 player = (MediaPlayer2) holder.player;
      player.checkThread();
      long positionUs;
      // During an ad, the position is the buffered position when the loading period is the playing
      // one, and the duration otherwise; outside ads it is the content buffered position.
      if (player.isPlayingAd()) {
        PlaybackSnapshot snapshot = player.playbackInfo;
        if (snapshot.loadingPeriodId.equals(snapshot.periodId)) {
          positionUs = EmptyBytes.msToUs(player.playbackInfo.bufferedPositionUs);
        } else {
          positionUs = player.getDuration();
        }
      } else {
        positionUs = player.getContentBufferedPosition();
      }
      // Example: position 5000, current position 3000 and total buffered 2500 give 2000 ahead and
      // a bufferedPositionUs of 500; both values are clamped at zero.
      long bufferedAhead = Math.max(0L, positionUs - ((MediaPlayer2) holder.player).getCurrentPosition());
      MediaPlayer2 bufferingPlayer = (MediaPlayer2) holder.player;
      bufferingPlayer.checkThread();
      long bufferedPositionUs = Math.max(0L,
              EmptyBytes.msToUs(bufferingPlayer.playbackInfo.totalBufferedDurationUs) - bufferedAhead);

      // The window offset is subtracted only when the period is known and the window index is -1;
      // holder.period is passed in for reuse.
      if (newPeriodUid != null && newWindowIndex == -1) {
          TimelinePeriod newPeriod = currentTimeline.getPeriodByUid(newPeriodUid, (TimelinePeriod) holder.period);
        positionUs -= EmptyBytes.msToUs(newPeriod.windowOffsetUs);
      }
      long elapsedRealtimeMs = SystemClock.elapsedRealtime();
      // Returning without updating notifiedAtMs means every identical call after ten minutes
      // reports again.
      if (notified
          && Objects.equals(newPeriodUid, periodUid)
          && newWindowIndex == windowIndex
          && newItemIndex == itemIndex
          && positionUs == this.positionUs
          && bufferedPositionUs == this.bufferedPositionUs) {
        // No progress for ten minutes: report the stall as an error
        if (elapsedRealtimeMs - notifiedAtMs >= 600000L) {
          ErrorSink errorSink = (ErrorSink) holder.errorSink;
          StallError stallError = new StallError(1, 600000);
          errorSink.target.handleError(new PlaybackFailure(2, stallError, 1003));
        }
        return;
      }
      // A new snapshot restarts the ten-minute window and reschedules message 1.
      notified = true;
      notifiedAtMs = elapsedRealtimeMs;
      periodUid = newPeriodUid;
      windowIndex = newWindowIndex;
      itemIndex = newItemIndex;
      this.positionUs = positionUs;
      this.bufferedPositionUs = bufferedPositionUs;
      ((PositionHandler) holder.positionHandler).removeMessages(1);
      ((PositionHandler) holder.positionHandler).handler.sendEmptyMessageDelayed(1, 600000L);
    } else {
      if (notified) {
        ((PositionHandler) holder.positionHandler).removeMessages(1);
      }
      notified = false;
    }
  }
}
