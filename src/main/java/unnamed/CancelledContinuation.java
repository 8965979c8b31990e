/*
 * Cancellation state built on CancellableBase. When no cause is given it supplies a
 * CancellationException naming the delegate, and at class load it records the field offset of its
 * volatile resumed flag so Unsafe can access the flag.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.CancellationException;

public final class CancelledContinuation
extends CancellableBase {
    private volatile int _resumed$volatile;
    public static final long resumedOffset;

    public CancelledContinuation(Continuation delegate, Throwable cause, boolean handleException) {
        super(handleException, cause == null ? new CancellationException("Continuation " + delegate + " was cancelled normally") : cause);
    }

    static {
        try {
            Field field = CancelledContinuation.class.getDeclaredField("_resumed$volatile");
            resumedOffset = UnsafeAccess.unsafe.objectFieldOffset(field);
        }
        catch (Throwable throwable) {
            // A failure to find the field or its offset is rethrown unchanged and unchecked; the
            // generic rethrow helper lets a checked throwable escape the static initializer.
            throw CancelledContinuation.rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
