package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.HashMap;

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
    /** Per period key: the summed start times and the summed flags of its chunks. */
    public final HashMap<String, Long> timeSums = new HashMap<>();
    public final HashMap<String, Long> flagSums = new HashMap<>();
    public final PeriodTracker keyMapper;
    public int level;
    public boolean levelOneReached;
    public String activePeriodId;

    public PeriodListener(PeriodTracker periods) {
        this.periods = periods;
        this.keyMapper = periods;
        periods.listener = this;
    }

    /** The tracker made the period with this id the active one. */
    public final void onPeriodActive(ChunkTarget event, String periodId) {
        this.activePeriodId = periodId;
    }
}
