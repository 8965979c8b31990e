/*
 * Keyed holder of distinct byte arrays that grows without locks. The values field starts as one
 * byte[] and, once a second distinct array arrives, becomes a byte[][]. addValue swaps in a fresh
 * copy by compare-and-swap on the field offset found once at class load, so readers always see a
 * whole array. compareTo orders a bag against a plain String key.
 */
package unnamed;

import java.util.Arrays;

import sun.misc.Unsafe;

public final class ByteArrayBag implements Comparable
{
    public static final long VALUES_OFFSET;
    public final String key;
    public volatile Object values;

    static {
        try {
            VALUES_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ByteArrayBag.class.getDeclaredField(""));
        }
        catch (Throwable t) {
            // Any failure to find the field offset aborts class initialisation.
            throw rethrow(t);
        }
    }

    public ByteArrayBag(final String key, final byte[] values) {
        this.key = key;
        this.values = values;
    }

    // Lock-free append: values holds either one byte[] or a byte[][]
    public final void addValue(final byte[] array) {
        int index = 0;
        retry:
        while (true) {
            final Object values = this.values;
            byte[][] updated;
            if (!(values instanceof byte[])) {
                final byte[][] existing = (byte[][])values;
                int length;
                while (true) {
                    length = existing.length;
                    if (index >= length) {
                        break;
                    }
                    // Content equality, not identity: an array equal to one already stored is
                    // dropped.
                    if (Arrays.equals(array, existing[index])) {
                        return;
                    }
                    index++;
                }
                // Copy-on-write: the old array is never modified, so a reader still holding it
                // stays consistent.
                updated = Arrays.copyOf(existing, length + 1);
                updated[length] = array;
            }
            else {
                final byte[] single = (byte[])values;
                if (Arrays.equals(array, single)) {
                    return;
                }
                updated = new byte[2][];
                updated[0] = single;
                index = 1;
                updated[1] = array;
            }
            while (true) {
                final Unsafe unsafe = UnsafeAccess.UNSAFE;
                final long offset = ByteArrayBag.VALUES_OFFSET;
                // A failed swap with the field unchanged just retries the swap; if another thread
                // replaced the field, the whole scan restarts on the new value.
                if (unsafe.compareAndSwapObject(this, offset, values, updated)) {
                    break;
                }
                if (unsafe.getObjectVolatile(this, offset) != values) {
                    continue retry;
                }
            }
            return;
        }
    }

    @Override
    public final int compareTo(final Object o) {
        // The argument must be a String key, not another bag; anything else throws
        // ClassCastException.
        return this.key.compareTo((String)o);
    }

    /**
     * Throws the given throwable unchanged, checked or not, by casting through a type variable;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
