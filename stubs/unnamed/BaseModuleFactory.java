// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes a module's base component (kind 0 the settings, 1 the session data). The Firebase component it stands for is not rebuilt here. */
public final class BaseModuleFactory implements Factory {
    public final Object dependency;
    public final byte kind;

    public BaseModuleFactory(Object dependency, byte kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
