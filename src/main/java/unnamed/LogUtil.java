package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;
import java.util.List;
import java.util.Map;

/**
 * Logging, and the HTML pages (head, tables, body) that the reports and lecture viewers show in a
 * WebView.
 */
public final class LogUtil {
    /** The style every report page shares: full-width bordered tables with a shaded header row. */
    public static final String STYLE = "body{font-family:Verdana,sans-serif;font-size:14px;margin:8px;}"
            + ".table-container{overflow-x:auto;}"
            + "table{border-collapse:collapse;width:100%;margin:8px 0;}"
            + "th,td{border:1px solid #BDBDBD;padding:6px;text-align:left;vertical-align:top;}"
            + "th{background-color:#EEEEEE;}"
            + "img{max-width:100%;}";

    /** The item of items equal to key, or null if there is none. */
    public static Object resolve(Object key, List items) {
        int index = items.indexOf(key);
        return index < 0 ? null : items.get(index);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logFailure(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void reportError(String message) {
        throw new SQLiteException(message);
    }

    /** Opens the store page of the virtual physics lab when the lab app is not installed. */
    public static void showFallback(Context context) {
        String id = "com.mavinhub.physicslab";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /** The page head: character set, viewport, the title and the shared style. */
    public static String htmlHead(String title) {
        return "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><title>"
                + title + "</title><style>" + STYLE + "</style></head>";
    }

    public static String loadTemplate(String title) {
        return htmlHead(title);
    }

    public static String loadStyle(String title) {
        return htmlHead(title);
    }

    public static String heading(String title) {
        return htmlHead(title);
    }

    public static String buildHeader(String title) {
        return htmlHead(title);
    }

    public static String buildTitle(String title) {
        return htmlHead(title);
    }

    public static String buildHtmlHead(String title) {
        return htmlHead(title);
    }

    /** A whole page of the body under the head. */
    public static String wrapHtml(String body, String head) {
        return "<!DOCTYPE html><html>" + head + "<body>" + body + "</body></html>";
    }

    public static String wrapSection(String body, String head) {
        return wrapHtml(body, head);
    }

    public static String appendSection(String body, String head) {
        return wrapHtml(body, head);
    }

    public static String buildHtmlPage(String body, String head) {
        return wrapHtml(body, head);
    }

    /**
     * A table of columns: each header names its column in columns, a list of cell texts. The rows
     * run as long as the longest column; a shorter one leaves its cells empty. The header row is
     * shown only when showHeader is true.
     */
    public static String buildTable(List headers, Map columns, boolean showHeader) {
        StringBuilder sb = new StringBuilder("<div class=\"table-container\"><table>");
        int rows = 0;
        for (Object header : headers) {
            List column = (List) columns.get(header);
            if (column != null) {
                rows = Math.max(rows, column.size());
            }
        }
        if (showHeader) {
            sb.append("<tr>");
            for (Object header : headers) {
                sb.append("<th>").append(header).append("</th>");
            }
            sb.append("</tr>");
        }
        for (int r = 0; r < rows; r++) {
            sb.append("<tr>");
            for (Object header : headers) {
                List column = (List) columns.get(header);
                sb.append("<td>");
                if (column != null && r < column.size() && column.get(r) != null) {
                    sb.append(column.get(r));
                }
                sb.append("</td>");
            }
            sb.append("</tr>");
        }
        return sb.append("</table></div>").toString();
    }

    public static String buildHtmlTable(List headers, Map columns, boolean showHeader) {
        return buildTable(headers, columns, showHeader);
    }
}
