// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

import java.nio.ByteOrder;

/**
 * Byte and boolean access by offset: directly through Unsafe where it has byte access, else by
 * reading and rewriting the aligned int that holds the byte.
 */
public final class MemoryAccess {
    public static final boolean supportsDirect = hasByteAccess();
    private static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private MemoryAccess() {
    }

    private static boolean hasByteAccess() {
        try {
            UnsafeAccess.UNSAFE.getClass().getMethod("putByte", Object.class, long.class, byte.class);
            UnsafeAccess.UNSAFE.getClass().getMethod("getByte", Object.class, long.class);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void putByteDirect(Object target, long offset, byte value) {
        UnsafeAccess.UNSAFE.putByte(target, offset, value);
    }

    public static boolean getBooleanDirect(long offset, Object target) {
        return UnsafeAccess.UNSAFE.getByte(target, offset) != 0;
    }

    private static int shift(long offset) {
        int index = (int) (offset & 3);
        return (BIG_ENDIAN ? 3 - index : index) << 3;
    }

    public static void putByteFallback(Object target, long offset, byte value) {
        long word = offset & ~3L;
        int shift = shift(offset);
        int old = UnsafeAccess.UNSAFE.getInt(target, word);
        UnsafeAccess.UNSAFE.putInt(target, word, (old & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static boolean getBooleanFallback(long offset, Object target) {
        int word = UnsafeAccess.UNSAFE.getInt(target, offset & ~3L);
        return ((word >>> shift(offset)) & 255) != 0;
    }
}
