// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * Built with parameters it logs an event; built with a result it asks for the user properties and
 * answers there.
 */
public final class ConditionalPropertyTask extends ServiceTask {
    public final String origin;
    public final String name;
    public final Bundle parameters;
    public final boolean includeInternal;
    public final BlockingResult result;

    public ConditionalPropertyTask(MeasurementService service, String origin, String name, Bundle parameters, boolean autoLogged) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.parameters = parameters;
        this.includeInternal = false;
        this.result = null;
    }

    public ConditionalPropertyTask(MeasurementService service, String origin, String name, boolean includeInternal, BlockingResult result) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.parameters = null;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public void execute() {
        if (this.result == null) {
            MeasurementService.api.logEventWithElapsedTime(this.origin, this.name, this.parameters, true, true,
                    this.service.currentTimeMillis(), SystemClock.elapsedRealtime());
            return;
        }
        MeasurementService.api.getUserProperties(this.origin, this.name, this.includeInternal, this.result);
    }

    @Override
    public void onError() {
        if (this.result != null) {
            this.result.setResult(null);
        }
    }
}
