/*
 * Appends byte ranges to a growable buffer while enabled is true; calls made while it is false
 * write nothing.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSink {
    public boolean enabled;
    public byte[] buffer;
    public int position;
    public int count;
    public static final byte[] START_CODE = new byte[]{0, 0, 1};

    /**
     * Copies data from offset up to limit (exclusive) starting at position. If the buffer is too
     * small, it grows to twice the required size, so position 10 plus six bytes in a 12-byte
     * buffer gives 32.
     */
    public final void write(byte[] data, int offset, int limit) {
        if (this.enabled) {
            int length = limit - offset;
            byte[] target = this.buffer;
            int capacity = target.length;
            int required = this.position + length;
            if (capacity < required) {
                target = Arrays.copyOf(target, required * 2);
                this.buffer = target;
            }
            System.arraycopy(data, offset, target, this.position, length);
            this.position += length;
            return;
        }
    }
}
