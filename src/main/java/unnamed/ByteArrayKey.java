/*
 * Serves as a hash key made of a byte array and three ints. Equality compares the array contents
 * rather than its identity, so keys over different arrays with the same bytes match. The array is
 * held without copying, so changing its bytes afterwards changes the key's hash.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final int offset;
    public final byte[] data;
    public final int start;
    public final int length;

    public ByteArrayKey(byte[] data, int offset, int start, int length) {
        this.offset = offset;
        this.data = data;
        this.start = start;
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || ByteArrayKey.class != other.getClass()) return false;
        ByteArrayKey that = (ByteArrayKey) other;
        return this.offset == that.offset
                && this.start == that.start
                && this.length == that.length
                && Arrays.equals(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        // The array hash is folded with offset, start and length in that order, using the factor
        // 31.
        return ((((Arrays.hashCode(this.data) + (this.offset * 31)) * 31) + this.start) * 31) + this.length;
    }
}
