// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A byte string over a whole array.
 */
public class LiteralBytes extends ByteString2 {
    public static final LiteralBytes EMPTY = new LiteralBytes(new byte[0]);

    public LiteralBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public byte getByte(int index) {
        return bytes[index];
    }

    @Override
    public void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, 0, target, 0, count);
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public byte getByteNoCheck(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
