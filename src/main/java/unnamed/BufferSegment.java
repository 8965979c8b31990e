/*
 * A node in a circular doubly linked list of byte segments, each one a readable window from
 * position up to limit in an 8192-byte array. pop and insertAfter splice nodes in and out, share
 * returns a second view over the same array, and writeTo moves bytes from this segment to the end
 * of another. Only an owner segment can be written to, and a segment marked shared cannot be
 * compacted.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public final boolean owner;
    public BufferSegment next;
    public int limit;
    public BufferSegment prev;
    public boolean shared;
    public int position;

    public BufferSegment(byte[] bArr, int i, int i2, boolean z, boolean z2) {
        bArr.getClass();
        this.data = bArr;
        this.position = i;
        this.limit = i2;
        this.shared = z;
        this.owner = z2;
    }

    /**
     * A fresh owned segment; position and limit both start at 0, so it holds no bytes.
     */
    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final BufferSegment pop() {
        BufferSegment bufferSegment = this.next;
        // A lone segment links to itself, so popping it leaves no successor and the method returns
        // null.
        if (bufferSegment == this) {
            bufferSegment = null;
        }
        BufferSegment bufferSegment2 = this.prev;
        bufferSegment2.getClass();
        bufferSegment2.next = this.next;
        this.next.getClass();
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return bufferSegment;
    }

    public final void insertAfter(BufferSegment bufferSegment) {
        bufferSegment.getClass();
        bufferSegment.prev = this;
        bufferSegment.next = this.next;
        this.next.prev = bufferSegment;
        this.next = bufferSegment;
    }

    public final BufferSegment share() {
        // The original is marked shared so that writeTo will not compact an array the new view
        // still reads; the view is not an owner, so nothing can be written into it.
        this.shared = true;
        return new BufferSegment(this.data, this.position, this.limit, true, false);
    }

    // Compacts the target segment first when the bytes would not fit behind its limit
    public final void writeTo(BufferSegment bufferSegment, int i) {
        bufferSegment.getClass();
        byte[] bArr = bufferSegment.data;
        if (bufferSegment.owner) {
            int i2 = bufferSegment.limit;
            if (i2 + i > 8192) {
                if (bufferSegment.shared) {
                    Assertions.failRequirement();
                    return;
                }
                int i3 = i2 + i;
                int i4 = bufferSegment.position;
                // Example: limit 8000, position 1000 and 500 bytes to move give 8500, which
                // overflows, but only 7500 would be live, so the bytes shift to index 0 and limit
                // becomes 7000; with position 100 the count is 8400 and the requirement fails.
                if (i3 - i4 > 8192) {
                    Assertions.failRequirement();
                    return;
                }
                ArrayUtils.copyInto(0, i4, i2, bArr, bArr);
                int i5 = bufferSegment.limit;
                int i6 = bufferSegment.position;
                bufferSegment.limit = i5 - i6;
                bufferSegment.position = 0;
            }
            ArrayUtils.copyInto(bufferSegment.limit, this.position, this.position + i, this.data, bArr);
            bufferSegment.limit += i;
            // Advancing the source position consumes the moved bytes from this segment.
            this.position += i;
            return;
        }
        CollectionFactory.throwIllegalState("only owner can write");
    }
}
