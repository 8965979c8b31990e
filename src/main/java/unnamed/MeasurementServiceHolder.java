/*
 * Pairs an AppMeasurementDynamiteService with a ListenerDelegate in two final fields that are set
 * once by the constructor.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementServiceHolder {
    public final AppMeasurementDynamiteService service;
    public final ListenerDelegate delegate;

    public MeasurementServiceHolder(AppMeasurementDynamiteService service, ListenerDelegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }
}
