// Stand-in for a renamed Kotlin text internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * String searching.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * The first index at or after start where one of chars stands in text, or -1.
     */
    public static int indexOfChars(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char wanted : chars) {
                if (c == wanted || (ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(wanted))) {
                    return i;
                }
            }
        }
        return -1;
    }
}
