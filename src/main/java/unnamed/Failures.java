package unnamed;

import java.util.NoSuchElementException;

/**
 * Throws the standard exception that each name says; none of these return.
 */
public final class Failures {

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noElement() {
        throw new NoSuchElementException();
    }

    // The message is followed by the value, e.g. "... missing known Priority value HIGHEST".
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
