package unnamed;

/**
 * Starts StringBuilders for the countdown texts.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * prefix, the number, then suffix: (2, "", " Day") gives "2 Day".
     */
    public static StringBuilder newBuilderWithIntAndStrings(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder newBuilderWithString(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
