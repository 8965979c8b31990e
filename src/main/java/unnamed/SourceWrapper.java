package unnamed;

public final class SourceWrapper implements ContextKey {
    public final ContextKey source;

    public final DbFunction transformer;

    public SourceWrapper(ContextKey key, DbFunction transformer) {
        // A null key throws here, before any field is assigned.
        key.getClass();
        this.transformer = transformer;
        // Unwrap nested wrappers so the source is never itself a wrapper
        source = key instanceof SourceWrapper ? ((SourceWrapper)key).source : key;
    }
}
