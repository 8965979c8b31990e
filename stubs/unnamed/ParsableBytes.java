// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A parsable byte array over the given bytes. */
public final class ParsableBytes extends ByteArrayBuffer {
    public ParsableBytes(byte[] data) {
        super(data);
    }
}
