// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/**
 * The measurement service: its binder calls, the api a client reaches it through and the queue
 * client tasks run on.
 */
public interface MeasurementService extends MeasurementApi {
    /** The bound service a client task calls; none is bound here. */
    MeasurementApi api = MeasurementApi.NOT_CONNECTED;

    void beginAdUnitExposure(String adUnitId, long timestamp);

    void clearConditionalUserProperty(String name, String origin, Bundle bundle);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void initialize(ProxyResult proxyResult, InitParams initParams, long timestamp);

    void logHealthData(int level, String message, ProxyResult proxyResult, ProxyResult proxyResult2, ProxyResult proxyResult3);

    void onActivityCreatedByScionActivityInfo(ActivityInfo activityInfo, Bundle bundle, long timestamp);

    void onActivityDestroyedByScionActivityInfo(ActivityInfo activityInfo, long timestamp);

    void onActivityPausedByScionActivityInfo(ActivityInfo activityInfo, long timestamp);

    void onActivityResumedByScionActivityInfo(ActivityInfo activityInfo, long timestamp);

    void onActivitySaveInstanceStateByScionActivityInfo(ActivityInfo activityInfo, EventCallback eventCallback, long timestamp);

    void onActivityStartedByScionActivityInfo(ActivityInfo activityInfo, long timestamp);

    void onActivityStoppedByScionActivityInfo(ActivityInfo activityInfo, long timestamp);

    void retrieveAndUploadBatches(UploadRequest uploadRequest);

    void setCurrentScreenByScionActivityInfo(ActivityInfo activityInfo, String screenName, String screenClass, long timestamp);

    void setDataCollectionEnabled(boolean enabled);

    void initializeWithElapsedTime(ProxyResult proxyResult, InitParams initParams, long timestamp, long elapsedTime);

    /** Runs the task; a task that fails answers its caller through onError. */
    default void enqueue(ServiceTask task) {
        try {
            task.execute();
        } catch (RuntimeException e) {
            task.onError();
        }
    }

    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
