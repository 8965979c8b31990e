// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;

/**
 * A byte string over (part of) an array; equal when the bytes are.
 */
public abstract class ByteString2 extends ByteString {
    public final byte[] bytes;

    public ByteString2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte getByte(int index);

    public abstract int getOffset();

    public abstract byte getByteNoCheck(int index);

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString2)) {
            return false;
        }
        ByteString2 that = (ByteString2) other;
        int size = size();
        if (size != that.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (getByteNoCheck(i) != that.getByteNoCheck(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash is Arrays.hashCode of a fresh copy on every call, unlike protobuf, which caches it
     * and starts its running hash from the size.
     */
    @Override
    public int hashCode() {
        int size = size();
        byte[] copy = new byte[size];
        copyTo(copy, size);
        return Arrays.hashCode(copy);
    }
}
