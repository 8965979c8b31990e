// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/** Told about a media source's loads and DRM sessions, per window index and media period. */
public interface MediaEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData);

    void onLoadCanceledWithRetry(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData, int retryCount);

    void onLoadError(int windowIndex, MediaPeriodId periodId, LoadData loadData, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaLoadData mediaLoadData);

    void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId);

    void onDrmSessionReleasedCount(int windowIndex, MediaPeriodId periodId, int count);

    void onDrmSessionError(int windowIndex, MediaPeriodId periodId, Exception error);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId, DrmKeysInfo keysInfo);
}
