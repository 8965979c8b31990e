/*
 * Turns a message into an IllegalStateException or IllegalArgumentException; stateError,
 * argumentError and reportError pass straight through to the two throw methods, while warn writes
 * to the log under the "Logger" tag.
 */
package unnamed;

import android.util.Log;

/**
 * Failure reporting: the throw methods throw, warn only logs.
 */
public final class Logger22 {

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throwIllegalState(message);
    }

    public static void argumentError(String message) {
        throwIllegalArgument(message);
    }

    public static void reportError(String message) {
        throwIllegalState(message);
    }

    public static void warn(String message) {
        Log.w("Logger", message);
    }
}
