// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes a repository from five dependencies (kind picks which). The Firebase component it stands for is not rebuilt here. */
public final class RepositoryFactory implements Factory {
    public final Object[] dependencies;
    public final byte kind;

    public RepositoryFactory(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.dependencies = new Object[] {first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }
}
