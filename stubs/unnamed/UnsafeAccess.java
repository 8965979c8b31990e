// Stand-in for a renamed internal (the holder of sun.misc.Unsafe) that the decompiled copies name; only the members they call.
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * The platform's Unsafe, and object-field reads and writes by offset.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        unsafe = UNSAFE;
    }

    private UnsafeAccess() {
    }

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
