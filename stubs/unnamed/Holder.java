// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Merged holder of a component's parts. Built from the providers of its dependencies (kind picks
 * which component), it keeps them in order; the named parts are set by the component that owns it.
 */
public final class Holder {
    public final byte kind;
    public final Object[] dependencies;
    public Object player;
    public Object period;
    public Object errorSink;
    public Object positionHandler;
    public Object eventStore;
    public Object healthStore;
    public Object dispatcher;

    public Holder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, byte kind) {
        this.kind = kind;
        this.dependencies = new Object[] {first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }
}
