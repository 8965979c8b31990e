/*
 * Presents length bytes of a shared array, starting at offset, as a ByteString2; the constructor
 * checks that range against the array's length, and reads add offset to the index.
 */
package unnamed;

public final class SubByteString
extends ByteString2 {
    public final int offset;
    public final int length;

    public SubByteString(byte[] data, int offset, int length) {
        super(data);
        ByteString2.checkBounds(offset, offset + length, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte getByte(int index) {
        int limit = this.length;
        // Negative when index < 0 or index >= length.
        if ((limit - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(ViewStringUtils.appendIntToMessage(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringUtil.formatRange("Index > length: ", index, limit, ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        // Copies count bytes from the start of this view into target from position 0.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte getByteNoCheck(int index) {
        // Skips the range check, so the caller must keep index within 0 to length - 1.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
