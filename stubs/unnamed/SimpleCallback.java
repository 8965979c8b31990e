// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 24: the reference that holds nothing, so releasing it has nothing to do. */
public final class SimpleCallback implements Callback2 {
    public final byte kind;

    public SimpleCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
