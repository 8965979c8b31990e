package unnamed;

/**
 * Whole numbers from stored text, which may be written as decimals ("12.0").
 */
public final class IntParser {

    public static int parse(String text) {
        return (int) Double.parseDouble(text.trim());
    }
}
