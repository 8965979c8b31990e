package com.google.android.gms.measurement.internal;

/** Stand-in for Play services' measurement service (not served here). */
public class AppMeasurementDynamiteService {
}
