/*
 * Serves several roles, chosen by the type byte. As a task continuation it either returns a fixed
 * code for type 2 or 3, or turns a finished task's Bundle into a token string. As a range filter,
 * it returns false for picture frames and, with type 28, for every frame. It also holds static
 * helpers that build and throw common exceptions; the IOException ones go through sneakyThrow, so
 * callers need no throws clause.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import android.os.Bundle;
import android.util.Log;


import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class MultiTypeHandler implements TaskContinuation, RangeFilter {
    public final byte type;

    /**
     * The config is ignored. Type 19 matches none of 2, 3 or 28, so both roles take their general
     * paths.
     */
    public MultiTypeHandler(FactoryConfig config) {
        this.type = 19;
    }

    public MultiTypeHandler(byte type) {
        this.type = type;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalStateWithInt(int value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgumentConcat(Object first, Object second, Object third) {
        // The empty-string prefix forces string joining, so null arguments appear as "null".
        throw new IllegalArgumentException("" + first + second + third);
    }

    public static void throwIoWithValue(Object value, String message) {
        throw sneakyThrow(new IOException(message + value));
    }

    public static void throwIo(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /** The same as throwIo, for the callers that name it so. */
    public static void throwIoException(String message) {
        throwIo(message);
    }

    /** The same as throwRuntime, for the callers that name it so. */
    public static void handleException(Exception e) {
        throwRuntime(e);
    }

    public static void throwIllegalStatePair(String message, Object first, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgumentWithInt(int value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalArgumentPair(String message, Object first, Object second) {
        throw new IllegalArgumentException(message + first + second);
    }

    public static void throwIoForValue(Object value, String message) {
        throw sneakyThrow(new IOException(message + value));
    }

    public static void throwIllegalArgumentQuoted(Object value, String message) {
        // Appends a closing double quote after the value.
        throw new IllegalArgumentException(message + value + '"');
    }

    @Override // unnamed.TaskContinuation
    public final Object awaitTokenResult(Command task) {
        try {
            int kind = this.type;
            // Types 2 and 3 skip the task entirely and return 403 or -1, boxed as Integer.
            if (kind == 2) {
                return 403;
            }
            if (kind == 3) {
                return -1;
            }
            Object result;
            // Holding task.lock gives one consistent view of complete, canceled, exception and
            // result.
            synchronized (task.lock) {
                Checks.checkState("Task is not yet complete", task.complete);
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(task.exception)) {
                    throw IOException.class.cast(task.exception);
                }
                if (task.exception != null) {
                    throw new ExecutionException(task.exception);
                }
                result = task.result;
            }
            Bundle bundle = (Bundle) result;
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                // The result is the "registration_id" value, or else the "unregistered" value. The
                // error key is checked only when both are absent. {error: "RST"} throws
                // IOException "INSTANCE_ID_RESET", {error: "X"} throws "X", and a bundle with none
                // of the three logs a warning and throws "SERVICE_NOT_AVAILABLE".
                if (string == null && (string = bundle.getString("unregistered")) == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throwIo("INSTANCE_ID_RESET");
                        return null;
                    }
                    if (error != null) {
                        throwIo(error);
                        return null;
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throwIo("SERVICE_NOT_AVAILABLE");
                    return null;
                }
                return string;
            }
            // A null result also ends in "SERVICE_NOT_AVAILABLE".
            throwIo("SERVICE_NOT_AVAILABLE");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Skips picture frames: "PIC" for major version 2, "APIC" otherwise.
    @Override // unnamed.RangeFilter
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        if (this.type == 28) {
            return false;
        }
        // For major version 2 only three id characters are compared, and id3 is ignored.
        return majorVersion == 2 ? id0 != 80 || id1 != 73 || id2 != 67 : id0 != 65 || id1 != 80 || id2 != 73 || id3 != 67;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
