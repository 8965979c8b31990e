// Stand-in for a renamed OkHttp internal that the decompiled copies name; only the members they call.
package unnamed;

/** Parses text leniently. */
public final class StringParsing {
    /** The decimal number the text holds, or null when it holds none. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
