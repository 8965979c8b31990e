/*
 * Sends Firebase Cloud Messaging events to the measurement SDK under the origin "fcm", unless they
 * are filtered out. The event is dropped if "fcm" is a blocked source, if its name is a blocked
 * event, or if the bundle holds any key listed in FcmExclusions.requiredParams. The "_cmp" event
 * is tagged with an integration marker before it is logged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards FCM events to the Google Measurement API unless the origin or event is
 * blocked or the bundle carries one of the listed parameters.
 */
public final class FcmAnalyticsBridge implements AnalyticsEventSink {

    /**
     * A shared instance slot; volatile so a value written on one thread is seen on the others.
     */
    public static volatile FcmAnalyticsBridge instance = null;

    public final AppMeasurementSdk measurement;

    public FcmAnalyticsBridge(AppMeasurementSdk appMeasurementSdk) {
        NullChecks.checkNotNull(appMeasurementSdk);

        this.measurement = appMeasurementSdk;
        new ConcurrentHashMap<>();
    }

    public final void logFcmEvent(String eventName, Bundle bundle) {
        // Any one of these filters ends the call without logging anything.
        if (!FcmExclusions.blockedSources.contains("fcm") && !FcmExclusions.blockedEvents.contains(eventName)) {
            // If the list holds "x" and the bundle has key "x", the event is dropped; an empty
            // list never drops anything.
            List params = FcmExclusions.requiredParams;
            int size = params.size();
            for (int i = 0; i < size; i++) {
                if (bundle.containsKey((String) params.get(i))) {
                    return;
                }
            }
            if ("_cmp".equals(eventName)) {
                if (FcmExclusions.blockedSources.contains("fcm")) {
                    return;
                }
                List cmpParams = FcmExclusions.requiredParams;
                int cmpSize = cmpParams.size();
                for (int i = 0; i < cmpSize; i++) {
                    if (bundle.containsKey((String) cmpParams.get(i))) {
                        return;
                    }
                }
                // putString changes the caller's Bundle in place, so the caller also sees "_cis"
                // afterwards.
                bundle.putString("_cis", "fcm_integration");
                this.measurement.logEvent("fcm", eventName, bundle);
                return;
            }
            // Events other than "_cmp" are logged with their bundle unchanged.
            this.measurement.logEvent("fcm", eventName, bundle);
        }
    }


}
