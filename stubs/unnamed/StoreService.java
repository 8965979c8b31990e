// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** The sessions data service: the remote source and the two local stores. */
public final class StoreService {
    public final RemoteSource remote;
    public final PrimaryStore primary;
    public final SecondaryStore secondary;

    public StoreService(RemoteSource remote, PrimaryStore primary, SecondaryStore secondary) {
        this.remote = remote;
        this.primary = primary;
        this.secondary = secondary;
    }
}
