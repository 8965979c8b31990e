package unnamed;

import androidx.media3.common.util.Util;

/**
 * Abstract holder for the shared DEFAULT_VALUE constant of zero.
 */
public abstract class Constants {

    public static final int DEFAULT_VALUE = 0;
    /** An empty label the media copies read where they would build a log string. */
    public static final String LABEL = "";

    public Constants() {
    }

    static {
        // The class loader is looked up but not used.
        Constants.class.getClassLoader();
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** Index of the first element equal to value, else of the largest one below it; -1 when none (0 if stayInBounds). */
    public static int searchFloor(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /** Index of the last element equal to value, else of the smallest one above it; array.length when none (the last index if stayInBounds). */
    public static int searchCeil(long[] array, long value, boolean stayInBounds) {
        return Util.binarySearchCeil(array, value, true, stayInBounds);
    }


    /** Whether the audio encoding is linear PCM, which every output takes. */
    public static boolean isSupportedEncoding(int encoding) {
        return androidx.media3.common.util.Util.isEncodingLinearPcm(encoding);
    }
}
