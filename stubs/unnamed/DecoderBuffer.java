// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A decoder's output buffer: its flags, the time of its data, and whether output was skipped.
 * recycle gives it back to its decoder.
 */
public abstract class DecoderBuffer {
    public int flags;
    public long timeUs;
    public boolean skipped;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void clear() {
        flags = 0;
    }

    public abstract void recycle();
}
