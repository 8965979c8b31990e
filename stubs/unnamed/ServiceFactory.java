// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes the sessions service from its seven dependencies. The Firebase component it stands for is not rebuilt here. */
public final class ServiceFactory implements Factory {
    public final Object[] dependencies;

    public ServiceFactory(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.dependencies = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
    }

    @Override
    public final Object create() {
        throw new UnsupportedOperationException("No Firebase sessions service");
    }
}
