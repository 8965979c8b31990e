package unnamed;

/**
 * When and where an analytics event happened: the timeline, the window index in it and the media
 * period, which is null for events outside any period.
 */
public final class ChunkTarget {
    public final Timeline2 timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public final int index;
    public final MediaPeriodId periodId;

    public ChunkTarget(Timeline2 timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.index = windowIndex;
        this.periodId = mediaPeriodId;
    }
}
