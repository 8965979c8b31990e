// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes the sessions manager from its ten dependencies. The Firebase component it stands for is not rebuilt here. */
public final class ManagerFactory implements Factory {
    public final Object[] dependencies;

    public ManagerFactory(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth) {
        this.dependencies = new Object[] {first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth};
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase sessions manager");
    }
}
