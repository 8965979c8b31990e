package unnamed;

/**
 * Where load events are reported from: the window index and the media period, if any.
 */
public final class LoadEventContext {
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public LoadEventContext(int windowIndex, MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
