// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 1: the event store's package name; kind 0: its configuration; both from the context holder. */
public final class StoreSlot {
    public final TaggedWrapper store;
    public final byte kind;

    public StoreSlot(TaggedWrapper store, byte kind) {
        this.store = store;
        this.kind = kind;
    }
}
