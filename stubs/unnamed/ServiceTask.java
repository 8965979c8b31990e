// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** A task a measurement client runs against its service; onError answers a caller when it fails. */
public abstract class ServiceTask {
    public final MeasurementService service;
    public final boolean needsService;

    public ServiceTask(MeasurementService service, boolean needsService) {
        this.service = service;
        this.needsService = needsService;
    }

    public abstract void execute();

    public void onError() {
    }
}
