// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 12: the event store's database, from the context holder and the schema. */
public final class SqlProvider {
    public final TaggedWrapper store;
    public final StoreAdapter schema;
    public final byte kind;

    public SqlProvider(TaggedWrapper store, StoreAdapter schema, byte kind, boolean unused) {
        this.store = store;
        this.schema = schema;
        this.kind = kind;
    }
}
