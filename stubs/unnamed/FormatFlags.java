// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A printf parameter's flags, width and precision.
 */
public final class FormatFlags {
    /** Bit 7: print in upper case (%T rather than %t). */
    public static final int FLAG_UPPER_CASE = 128;
    /** Bits 0 to 6, in order: left-align, alternate form, parentheses, plus, space, grouping, zeros. */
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
