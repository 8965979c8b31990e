package unnamed;

/**
 * Told when the format of loaded media changes downstream.
 */
public interface LoadEventListener {
    void onFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData);
}
