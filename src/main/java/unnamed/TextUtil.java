package unnamed;

import android.util.Log;

/** Small string helpers: joining, prefix and suffix tests, searching. */
public final class TextUtil {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix followed by the number: (2, "csd-") gives "csd-2". */
    public static String join(int number, String prefix) {
        return prefix + number;
    }

    public static String join(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /** before, the number, then after: (2, "%.", "f") gives "%.2f". */
    public static String concatNumber(int number, String before, String after) {
        return before + number + after;
    }

    public static void warnWithValue(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * Last index of c at or before startIndex. Bit 2 of defaults means startIndex was not given,
     * so the search starts at the end.
     */
    public static int lastIndexOf(String s, char c, int startIndex, int defaults) {
        return (defaults & 2) != 0 ? s.lastIndexOf(c) : s.lastIndexOf(c, startIndex);
    }
}
