// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes a settings store (kind 0 the default one, 1 the cached one). The Firebase component it stands for is not rebuilt here. */
public final class StoreFactory implements Factory {
    public final Object dependency;
    public final byte kind;

    public StoreFactory(Object dependency, byte kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
