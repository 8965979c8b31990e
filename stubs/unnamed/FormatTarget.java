// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Where formatted parameters are written: output is the StringBuilder.
 */
public final class FormatTarget {
    public final Object output;

    public FormatTarget(StringBuilder output) {
        this.output = output;
    }

    /**
     * Writes an argument the conversion can't take as "[INVALID: format=..., type=..., value=...]".
     */
    public static void appendInvalid(StringBuilder out, Object value, String format) {
        out.append("[INVALID: format=").append(format).append(", type=")
                .append(value.getClass().getCanonicalName()).append(", value=").append(value).append(']');
    }
}
