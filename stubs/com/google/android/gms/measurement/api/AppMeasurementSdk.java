package com.google.android.gms.measurement.api;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Play services' measurement SDK (not served here): events go to the log. */
public class AppMeasurementSdk {
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("AppMeasurement", origin + " " + name + " " + params);
    }
}
