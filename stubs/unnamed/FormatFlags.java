// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A printf parameter's flags, width and precision.
 */
public final class FormatFlags {
    public static final int FLAG_LEFT_ALIGN = 1;
    public static final int FLAG_SHOW_ALT_FORM = 2;
    public static final int FLAG_USE_PARENS = 4;
    public static final int FLAG_SHOW_PLUS = 8;
    public static final int FLAG_SHOW_LEADING_SPACE = 16;
    public static final int FLAG_SHOW_GROUPING = 32;
    public static final int FLAG_SHOW_LEADING_ZEROS = 64;
    public static final int FLAG_UPPER_CASE = 128;
    private static final String FLAG_CHARS = "-#(+ ,0";

    public final int flags;
    public final int width;
    public final int precision;

    public FormatFlags(int flags, int width, int precision) {
        this.flags = flags;
        this.width = width;
        this.precision = precision;
    }

    public final boolean isUppercase() {
        return (flags & FLAG_UPPER_CASE) != 0;
    }

    /**
     * Appends the flag characters, then the width, then "." and the precision, each only when set.
     */
    public final StringBuilder appendOptions(StringBuilder out) {
        for (int i = 0; i < FLAG_CHARS.length(); i++) {
            if ((flags & (1 << i)) != 0) {
                out.append(FLAG_CHARS.charAt(i));
            }
        }
        if (width != -1) {
            out.append(width);
        }
        if (precision != -1) {
            out.append('.').append(precision);
        }
        return out;
    }
}
