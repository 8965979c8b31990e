// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A job: the context element under ChunkEncoder.ROOT_KEY. parentHandle links it to its parent;
 * c is that field's offset, for volatile reads.
 */
public class ow0 implements ContextElement {
    public static final long c;

    static {
        try {
            c = UnsafeHolder.unsafe.objectFieldOffset(ow0.class.getDeclaredField("parentHandle"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile wo parentHandle;
    public final boolean active;

    public ow0(boolean active) {
        this.active = active;
    }

    @Override
    public ContextKey getKey() {
        return ChunkEncoder.ROOT_KEY;
    }
}
