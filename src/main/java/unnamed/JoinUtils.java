package unnamed;

import android.text.TextUtils;

public final class JoinUtils {

    public static String join(CharSequence separator, Iterable items) {
        return TextUtils.join(separator, items);
    }

    // Gson reads JSON numbers as Double; text is parsed.
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Double.parseDouble(String.valueOf(value));
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
