// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** The event uploader's parts: context, store, guard, scheduler, clock and health stores. */
public final class KeyHolder {
    public final TaggedWrapper context;
    public final ValueProvider storeProvider;
    public final ValueProvider guardProvider;
    public final DataHolder scheduler;
    public final ValueProvider clockProvider;
    public final ValueProvider healthProvider;
    public final ValueProvider clientHealthProvider;

    public KeyHolder(TaggedWrapper context, ValueProvider storeProvider, ValueProvider guardProvider, DataHolder scheduler, ValueProvider clockProvider, ValueProvider healthProvider, ValueProvider clientHealthProvider) {
        this.context = context;
        this.storeProvider = storeProvider;
        this.guardProvider = guardProvider;
        this.scheduler = scheduler;
        this.clockProvider = clockProvider;
        this.healthProvider = healthProvider;
        this.clientHealthProvider = clientHealthProvider;
    }
}
