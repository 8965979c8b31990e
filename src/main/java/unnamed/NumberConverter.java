package unnamed;

public final class NumberConverter {
    /**
     * Whole part of a parsed number (Gson reads untyped JSON numbers as Double); a numeric string
     * is parsed first.
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Double.parseDouble(String.valueOf(value));
    }
}
