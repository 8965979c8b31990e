package unnamed;

/**
 * String building shortcuts for a number followed or preceded by text.
 */
public final class StringHelper {

    /** Appends the number and then the text to builder and returns the whole text. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendJoin(StringBuilder builder, int value, String suffix) {
        return concat(builder, value, suffix);
    }

    /** The prefix with the number after it, such as "Thread:" and 2 giving "Thread:2". */
    public static String withSuffix(int value, String prefix) {
        return prefix + value;
    }
}
