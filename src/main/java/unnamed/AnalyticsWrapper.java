/*
 * Records a deferred deep link through a measurement runtime and checks whether it has aged past a
 * configured timeout. storeDeepLink turns a path and bundle into a URI string and saves it with
 * the current time in the shared prefs. hasSession and isSessionExpired read back only that saved
 * time, so both report false until a non-empty link has been stored. Each method first checks that
 * the component it uses is active or initialized.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class AnalyticsWrapper {
    public final MeasurementRuntime appMeasurement;

    public AnalyticsWrapper(MeasurementRuntime measurement) {
        this.appMeasurement = measurement;
    }

    /**
     * Level 3 is Log.DEBUG, so this is true only when debug logging is enabled for the logger's
     * tag.
     */
    public final boolean isLoggable() {
        MeasurementLogger logger = this.appMeasurement.logger;
        MeasurementRuntime.requireActive(logger);
        return Log.isLoggable(logger.getLogTag(), 3);
    }

    public final void storeDeepLink(String path, Bundle params) {
        MeasurementRuntime appMeasurement = this.appMeasurement;
        MeasurementScheduler schedReporter = appMeasurement.scheduler;
        MeasurementPrefs prefs = appMeasurement.prefs;
        MeasurementRuntime.requireActive(schedReporter);
        // This must run on the scheduler's worker thread, and the check comes before any prefs
        // access.
        schedReporter.checkOnWorkerThread();
        if (appMeasurement.isDisabled()) return;

        String builtPath;
        // An empty bundle builds no link, so nothing is written and any earlier link and timestamp
        // stay as they were.
        if (params.isEmpty()) {
            builtPath = null;
        } else {
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(path);
            for (String key : params.keySet()) {
                // Each value is read with getString. Path "promo" with {id: "7"} builds
                // "promo?id=7".
                uriBuilder.appendQueryParameter(key, params.getString(key));
            }
            builtPath = uriBuilder.build().toString();
        }

        if (!TextUtils.isEmpty(builtPath)) {
            MeasurementRuntime.requireInitialized(prefs);
            prefs.deferredDeepLink.set(builtPath);
            prefs.deepLinkTimestamp.set(System.currentTimeMillis());
        }
    }

    public final boolean isSessionExpired() {
        if (!hasSession()) return false;

        MeasurementRuntime appMeasurement = this.appMeasurement;
        long now = System.currentTimeMillis();
        MeasurementPrefs prefs = appMeasurement.prefs;
        MeasurementRuntime.requireInitialized(prefs);
        // Expired means the elapsed milliseconds are strictly greater than the flag. With a stored
        // time of 1000, now at 5000 and a timeout of 3000, 4000 > 3000, so it is expired. An
        // elapsed time equal to the timeout is not expired.
        return now - prefs.deepLinkTimestamp.get() > appMeasurement.config.getLong(null, MeasurementFlags.deepLinkTimeout);
    }

    public final boolean hasSession() {
        MeasurementPrefs prefs = this.appMeasurement.prefs;
        MeasurementRuntime.requireInitialized(prefs);
        // A timestamp of zero or below means no link has been stored yet.
        return prefs.deepLinkTimestamp.get() > 0;
    }

    /**
     * Only the runtime is kept, and the host argument is not stored.
     */
    public AnalyticsWrapper(AnalyticsHost host, MeasurementRuntime measurement) {
        this.appMeasurement = measurement;
    }
}
