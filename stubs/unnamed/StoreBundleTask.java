// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/** Hands a bundle of default event parameters to the service (kind 1, the only kind built). */
public final class StoreBundleTask extends ServiceTask {
    public final Bundle data;
    public final byte kind;

    public StoreBundleTask(MeasurementService service, Bundle data, byte kind) {
        super(service, true);
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService.api.setDefaultEventParameters(this.data);
    }
}
