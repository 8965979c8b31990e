package unnamed;

import android.os.Handler;

import androidx.media3.common.util.Util;

import java.nio.ByteOrder;

/** Media helpers: time units, clamping, handlers and track type names. */
public final class EmptyBytes {
    /** Tag of media log lines. */
    public static final String TAG = "Media";
    public static final String tag = TAG;
    public static final String TEXT = "text";
    public static final String EMPTY = "";

    /**
     * The index of the last element below value (at or below it when inclusive) in a sorted array,
     * or -1 when there is none.
     */
    public static int searchFloor(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        // Walks over equal elements: to the last when inclusive, to before the first otherwise.
        if (inclusive) {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
            return index;
        }
        while (index >= 0 && array[index] == value) {
            index--;
        }
        return index;
    }

    /**
     * The index of the first element above value (at or above it when inclusive) in a sorted array,
     * or the array's length when there is none.
     */
    public static int searchCeil(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 1);
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }

    /** A handler on the current thread's looper, or the main looper when it has none. */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    /** i in base 36, the shortest form of a bundle key. */
    public static String intToString(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    public static String trackTypeName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }

    public static String getTrackTypeString(int trackType) {
        return Util.getTrackTypeString(trackType);
    }

    /** The PCM encoding of samples of the given bit depth and byte order; 0 (invalid) when there is none. */
    public static int getPcmEncoding(int bitDepth, ByteOrder byteOrder) {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return Util.getPcmEncoding(bitDepth);
        }
        switch (bitDepth) {
            case 16:
                return 0x10000000;
            case 24:
                return 0x50000000;
            case 32:
                return 0x60000000;
            default:
                return 0;
        }
    }
}
