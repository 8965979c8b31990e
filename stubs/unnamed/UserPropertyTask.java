// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 0 sets the user id; kind 1 deletes the named user property (sets it to null). */
public final class UserPropertyTask extends ServiceTask {
    public final String value;
    public final byte kind;

    public UserPropertyTask(MeasurementService service, String value, byte kind) {
        super(service, true);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void execute() {
        long now = this.service.currentTimeMillis();
        switch (this.kind) {
            case 0:
                MeasurementService.api.setUserProperty("_id", this.value, null, true, now);
                return;
            default:
                MeasurementService.api.setUserProperty(this.value, null, null, false, now);
                return;
        }
    }
}
