package unnamed;

// Expands the "%%" and "%n" escapes of format strings.
public abstract class PatternFormatter {
    public static final String LINE_SEPARATOR;

    static {
        String value;

        // Only "\n", "\r" and "\r\n" are accepted; anything else falls back to "\n"
        try {
            value = System.getProperty("line.separator");
            if (!value.matches("\\n|\\r(?:\\n)?")) {
                value = "\n";
            }
        } catch (final SecurityException se) {
            value = "\n";
        }

        LINE_SEPARATOR = value;
    }

    /**
     * Copies msg from start up to limit into result, turning "%%" into "%" and "%n" into
     * LINE_SEPARATOR. Any other '%' pair is copied unchanged.
     */
    public static void appendFormatted(final int start, final int limit,
                                final String msg, final StringBuilder result) {
        int ibStart = start;
        int i = start;
        while (i < limit) {
            final char c = msg.charAt(i++);
            // A '%' as the last character has nothing to escape and stays literal.
            if (c != '%' || i == limit) {
                continue;
            }
            switch (msg.charAt(i)) {
                case '%':
                    // Appends up to and including the first '%', then skips the second.
                    result.append(msg, ibStart, i);
                    ibStart = ++i;
                    continue;
                case 'n':
                    // i - 1 leaves out the '%' itself before the separator is appended.
                    result.append(msg, ibStart, i - 1);
                    result.append(LINE_SEPARATOR);
                    ibStart = ++i;
                    continue;
            }

        }
        if (ibStart < limit) {
            result.append(msg, ibStart, limit);
        }
    }


    /**
     * @param start index into pattern
     * @param pattern format string to scan
     * @return index of the first '%' that does not start "%%" or "%n", or -1 if none
     */
    public static int indexOfFormatSpecifier(int start, final String pattern) {
        while (start < pattern.length()) {
            final char c = pattern.charAt(start++);
            if (c != '%') {  // identify a percent sign
                continue;
            }
            // A lone '%' at the end is an error here, while appendFormatted keeps it. start - 1 is
            // its index.
            if (start >= pattern.length()) {
                throw new UnknownTypeException(
                        UnknownTypeException.formatMessage("trailing unquoted '%' character",
                                start - 1, -1, pattern),
                        (byte) 9);
            }
            switch (pattern.charAt(start++)) {
                case '%':
                case 'n':
                    // Escaped percent sign or line separator; keep scanning.
                    break;
                default:
                    // start has moved past both characters, so start - 2 is the '%'.
                    return start - 2;
            }
        }
        return -1;
    }
}
