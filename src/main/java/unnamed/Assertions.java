package unnamed;

import android.util.Log;

/**
 * Failure helpers: each fail form throws, the log forms only report.
 */
public final class Assertions {

    /** A state the code never expects to reach. */
    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void failRequirement() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /** The message is prefix + expected + middle + actual + suffix. */
    public static void failWithMessage(String expected, String prefix, String middle, String actual, String suffix) {
        throw new IllegalStateException(prefix + expected + middle + actual + suffix);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Assertions", message, error);
    }

    /** Logs prefix + value. */
    public static void logWarning(String value, String prefix) {
        Log.w("Assertions", prefix + value);
    }
}
