// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** The event uploader's parts: clock, store, scheduler and the two guards it runs under. */
public final class ConsumerProvider {
    public final ValueProvider clockProvider;
    public final ValueProvider storeProvider;
    public final DataHolder scheduler;
    public final ValueProvider guardProvider;
    public final ValueProvider clientHealthProvider;

    public ConsumerProvider(ValueProvider clockProvider, ValueProvider storeProvider, DataHolder scheduler, ValueProvider guardProvider, ValueProvider clientHealthProvider) {
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.scheduler = scheduler;
        this.guardProvider = guardProvider;
        this.clientHealthProvider = clientHealthProvider;
    }
}
