// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The ring buffer of a shared flow: slots from the head index on; the length is a power of two.
 */
public class SharedBuffer {
    public Object[] buffer;
    public long head;
    public int size;

    public final long headIndex() {
        return head;
    }

    /**
     * Drops cleared slots from the tail.
     */
    public final void cleanUp() {
        while (size > 0) {
            int last = ((int) (head + size - 1)) & (buffer.length - 1);
            if (buffer[last] != DefaultConfig.EMPTY) {
                return;
            }
            buffer[last] = null;
            size--;
        }
    }
}
