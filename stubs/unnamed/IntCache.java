// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Bundle keys made from small ints: the int in radix 36. */
public final class IntCache {
    public static String get(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
