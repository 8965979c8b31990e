package unnamed;

public final class ErrorUtil {

    /**
     * Throws IllegalArgumentException with the message followed by the value.
     */
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
