package unnamed;

import android.webkit.WebView;

import java.util.Locale;

/**
 * Small text helpers of the report, adviser and export screens.
 */
public final class StringUtils {

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** Asset path of the parts joined with '/': ("map", "flags", "x.png") gives "map/flags/x.png". */
    public static String joinPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static boolean contains(String[] values, String value) {
        return indexOf(values, value) >= 0;
    }

    /** Position of the first entry equal to value, or -1. */
    public static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** Words capitalised and underscores read as spaces: "year_founded" gives "Year Founded". */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        for (char c : text.replace('_', ' ').toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /** Shows the page with the assets folder as its base, so relative links resolve there. */
    public static void setHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /** A media MIME type in its usual spelling: lower case, with the common aliases mapped; null stays null. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }

    public static String mimeType(String mimeType) {
        return normalize(mimeType);
    }
}
