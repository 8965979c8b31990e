// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/** A sequence (source, an ItemSequence) whose items are mapped through mapper (a QueryExecutor). */
public final class ChildSource {
    public final Object source;
    public final Object mapper;

    public ChildSource(ItemSequence source, QueryExecutor mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
