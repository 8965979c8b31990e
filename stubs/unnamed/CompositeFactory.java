// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes a component from a handler and two other providers (kind picks which). The Firebase component it stands for is not rebuilt here. */
public final class CompositeFactory implements Factory {
    public final Object handler;
    public final ScopedProvider first;
    public final ScopedProvider second;
    public final byte kind;

    public CompositeFactory(Object handler, ScopedProvider first, ScopedProvider second, byte kind) {
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
