// Stand-in for a renamed protobuf internal that FreezableMap names: a content hash of bytes.
package unnamed;

public final class ByteHashing {

    /** Continues hash h over length bytes from offset: h = h * 31 + byte. */
    public static int partialHash(byte[] bytes, int h, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
