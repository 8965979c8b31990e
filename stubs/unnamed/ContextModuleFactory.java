// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes a component made from the application context (kind picks which). The Firebase component it stands for is not rebuilt here. */
public final class ContextModuleFactory implements Factory {
    public final Object dependency;
    public final byte kind;

    public ContextModuleFactory(Object dependency, byte kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
