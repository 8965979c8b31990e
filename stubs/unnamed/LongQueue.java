// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A queue of longs in a ring buffer whose capacity is a power of two (mask = capacity - 1). */
public final class LongQueue {
    public final byte kind;
    public int head;
    public int tail;
    public int size;
    public Object elements;
    public int mask;

    public LongQueue(byte kind) {
        this.kind = kind;
    }

    public final long removeFirst() {
        if (this.size == 0) {
            throw new java.util.NoSuchElementException();
        }
        long value = ((long[]) this.elements)[this.head];
        this.head = (this.head + 1) & this.mask;
        this.size--;
        return value;
    }
}
