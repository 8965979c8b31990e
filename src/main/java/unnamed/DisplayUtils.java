package unnamed;

/**
 * Small text builders for the map game's information panel.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * text, then the number and separator: (2, "x", ". ") gives "x2. ".
     */
    public static StringBuilder numbered(int number, String text, String separator) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(number);
        builder.append(separator);
        return builder;
    }

    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
