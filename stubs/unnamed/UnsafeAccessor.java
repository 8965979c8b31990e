// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes fields of objects by offset through Unsafe; subclasses pick how bytes and
 * booleans are reached.
 */
public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putByte(Object target, long offset, byte value);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);
}
