// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * An immutable sequence of bytes.
 */
public abstract class ByteString implements ByteData {
    public static final ByteString EMPTY = new LiteralBytes(new byte[0]);

    @Override
    public abstract int size();

    /**
     * Copies the first count bytes into the start of target.
     */
    public abstract void copyTo(byte[] target, int count);
}
