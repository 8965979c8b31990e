// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Told when the format of the loaded media changes. */
public interface LoadEventListener {
    void onFormatChanged(int windowIndex, MediaPeriodId periodId, MediaLoadData mediaLoadData);
}
