package unnamed;

import android.text.Html;

/**
 * Plain text from question HTML.
 */
public final class HtmlUtils {

    // The text a page shows, with tags removed and entities decoded.
    public static String stripHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    // The markup with its tags removed; entities are kept.
    public static String stripTags(String html) {
        return html.replaceAll("<[^>]*>", "");
    }
}
