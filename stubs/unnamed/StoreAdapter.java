// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 13: the event store's schema for the given context holder. */
public final class StoreAdapter {
    public final TaggedWrapper store;
    public final byte kind;

    public StoreAdapter(TaggedWrapper store, byte kind) {
        this.store = store;
        this.kind = kind;
    }
}
