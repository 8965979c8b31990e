package unnamed;

public final class StringBuilderUtils {
    /**
     * Appends value and the closing text, and returns the whole string.
     */
    public static String appendValueAndClose(StringBuilder sb, String value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
