// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One period: as filled in by a timeline (uid, window index, duration) and as tracked by a
 * PeriodTracker (its session id, media period id and whether it was created and made active).
 */
public class PeriodInfo {
    public final PeriodTracker tracker;
    public final String id;
    public int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public long windowSequenceNumber;
    public boolean isCreated;
    public boolean isActive;
    public Object periodId;
    public Object uid;
    public long durationUs;
    public long windowOffsetUs;
    public boolean isPlaceholder;

    public PeriodInfo(PeriodTracker tracker, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
    }

    public final PeriodInfo set(Object periodId, Object uid, int windowIndex, long durationUs, long windowOffsetUs, boolean isPlaceholder) {
        this.periodId = periodId;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.windowOffsetUs = windowOffsetUs;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
