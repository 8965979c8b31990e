// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/** Kind 0 sets a conditional user property; kind 1 asks for the conditional user properties. */
public final class EventTask extends ServiceTask {
    public final String origin;
    public final String name;
    public final Bundle property;
    public final BlockingResult result;
    public final byte kind;

    public EventTask(MeasurementService service, String origin, String name, Bundle property, byte kind) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.property = property;
        this.result = null;
        this.kind = kind;
    }

    public EventTask(MeasurementService service, String origin, String name, BlockingResult result, byte kind) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.property = null;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.property == null ? new Bundle() : new Bundle(this.property);
                bundle.putString("origin", this.origin);
                bundle.putString("name", this.name);
                MeasurementService.api.setConditionalUserProperty(bundle, this.service.currentTimeMillis());
                return;
            default:
                MeasurementService.api.getConditionalUserProperties(this.origin, this.name, this.result);
                return;
        }
    }

    @Override
    public void onError() {
        if (this.result != null) {
            this.result.setResult(null);
        }
    }
}
