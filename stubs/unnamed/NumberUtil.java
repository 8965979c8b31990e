// Stand-in for a renamed media3 internal that CacheKey names: numbers as short keys.
package unnamed;

public final class NumberUtil {

    /** The number in base 36, as media3 writes its bundle keys. */
    public static String format(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
