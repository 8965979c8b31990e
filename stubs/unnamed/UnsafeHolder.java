// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

import java.lang.reflect.Field;

/**
 * The platform's Unsafe, for the copies' volatile field access.
 */
public final class UnsafeHolder {
    public static final sun.misc.Unsafe unsafe;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeHolder() {
    }
}
