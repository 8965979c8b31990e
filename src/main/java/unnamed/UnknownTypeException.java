package unnamed;

/**
 * With no arguments: a value of a type the caller does not handle. Kind 9: a format pattern
 * that cannot be parsed.
 */
public final class UnknownTypeException extends IllegalStateException {
    public final byte kind;

    public UnknownTypeException() {
        this.kind = 0;
    }

    public UnknownTypeException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    /**
     * The error, then the pattern with the bad part in brackets ('^' marks a position) and up to
     * five characters either side: "trailing unquoted '%' character: abc[^]".
     */
    public static String formatMessage(String error, int start, int end, String pattern) {
        if (end < 0) {
            end = start;
        }
        StringBuilder out = new StringBuilder(error).append(": ");
        if (start > 5) {
            out.append("...");
        }
        out.append(pattern, Math.max(start - 5, 0), start).append('[');
        if (start < end) {
            out.append(pattern, start, end);
        } else {
            out.append('^');
        }
        out.append(']').append(pattern, end, Math.min(end + 5, pattern.length()));
        if (end + 5 < pattern.length()) {
            out.append("...");
        }
        return out.toString();
    }
}
