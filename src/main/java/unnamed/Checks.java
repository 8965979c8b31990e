package unnamed;

import android.content.Context;

import java.util.NoSuchElementException;

/**
 * Failure helpers: each fail or throw method always throws, and each check throws only when its
 * condition does not hold.
 */
public final class Checks {

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** The position may not pass the limit. */
    public static void checkState(int position, int limit) {
        if (position > limit) {
            throw new IllegalStateException();
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** An iterator read past its end. */
    public static void fail() {
        throw new NoSuchElementException();
    }

    /** A requirement that does not hold. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** The lecture screens run only inside ClassroomSubjectActivity. */
    public static void requireClassroomContext(Context context) {
        throw new IllegalStateException(context + " must be a ClassroomSubjectActivity");
    }
}
