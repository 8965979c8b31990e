package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * Collects playback statistics per period: the last error, frame counts and the formats in use,
 * keyed through the period tracker.
 */
public final class PeriodListener implements StatsRecord {
    public final PeriodTracker periods;
    public PlaybackException eventMessage;
    public long droppedFrames;
    public long renderedFrames;
    public TypedHolder2 firstEntry;
    public TypedHolder2 secondEntry;
    public TypedHolder2 thirdEntry;

    public PeriodListener(PeriodTracker periods) {
        this.periods = periods;
        periods.listener = this;
    }
}
