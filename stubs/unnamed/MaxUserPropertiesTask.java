// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Asks how many user properties the origin may set (kind 1, the only kind built). */
public final class MaxUserPropertiesTask extends ServiceTask {
    public final String origin;
    public final BlockingResult result;
    public final byte kind;

    public MaxUserPropertiesTask(MeasurementService service, String origin, BlockingResult result, byte kind) {
        super(service, true);
        this.origin = origin;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void execute() {
        MeasurementService.api.getMaxUserProperties(this.origin, this.result);
    }

    @Override
    public void onError() {
        this.result.setResult(null);
    }
}
