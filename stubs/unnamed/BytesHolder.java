// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Holds a byte array; getBytes hands it back. */
public class BytesHolder {
    public final byte[] bytes;

    public BytesHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }
}
