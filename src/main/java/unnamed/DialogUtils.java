package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Dialogs, screen measures, asset paths, XML reading and small array and string helpers used
 * across the screens.
 */
public class DialogUtils {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 4);

    /** Base of every asset URL; HTML loaded into a WebView resolves its relative paths here. */
    public static final String ASSET_BASE = "file:///android_asset/";

    /** Shared random source, created on first need. */
    public static Random random;

    public static DisplayMetrics metrics;

    /** Reads the display metrics of the device again. */
    public static void initialize() {
        metrics = Resources.getSystem().getDisplayMetrics();
    }

    /** Creates the shared random source when it is not there yet. */
    public static void prepare() {
        if (random == null) {
            random = new Random();
        }
    }

    public static DisplayMetrics metrics() {
        if (metrics == null) {
            initialize();
        }
        return metrics;
    }

    public static float density() {
        return metrics().density;
    }

    public static float getDensity() {
        return density();
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth();
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight() {
        return screenHeight();
    }

    /** Screen diagonal in inches. */
    public static float getScreenDiagonal() {
        DisplayMetrics dm = metrics();
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return (float) Math.sqrt(x * x + y * y);
    }

    /** A plain dialog with the message, the title and an OK button. */
    public static void showMessage(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showAlert(Context context, String message, String title) {
        showMessage(context, message, title);
    }

    /** Grows a dialog view from nothing to its full size. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
    }

    public static void showAnimated(View view) {
        show(view);
    }

    public static void animateIn(View view) {
        show(view);
    }

    /** Loads HTML into the WebView with the assets folder as its base. */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(ASSET_BASE, html, "text/html", "utf-8", null);
    }

    /** Opens a link in the browser; a bare package name opens its store page. */
    public static void openLink(Context context, String link) {
        String url = link.contains("://") ? link : "market://details?id=" + link;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (!url.equals(link)) {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            }
        }
    }

    /** Joins the parts with "/". */
    public static String joinPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public static String assetUrl(String... parts) {
        return ASSET_BASE + joinPath(parts);
    }

    public static String buildKey(String prefix, String key) {
        return prefix + key;
    }

    public static String escapeHtml(String text) {
        return TextUtils.htmlEncode(text);
    }

    /** Pads s with pad to length len, on the left when left is true, else on the right. */
    public static String pad(int len, String s, String pad, boolean left) {
        StringBuilder padding = new StringBuilder();
        while (padding.length() + s.length() < len) {
            padding.append(pad);
        }
        return left ? padding + s : s + padding;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) >= 0;
    }

    public static boolean containsValue(Object[] array, Object value) {
        return contains(array, value);
    }

    /** True when the extension list holds ext, ignoring case and a leading dot. */
    public static boolean containsExtension(String[] extensions, String ext) {
        if (extensions == null || ext == null) {
            return false;
        }
        String e = ext.startsWith(".") ? ext.substring(1) : ext;
        for (String x : extensions) {
            String y = x.trim();
            if (y.startsWith(".")) {
                y = y.substring(1);
            }
            if (y.equalsIgnoreCase(e)) {
                return true;
            }
        }
        return false;
    }

    /** The numbers from first to last, both included. */
    public static int[] rangeArray(int first, int last) {
        int[] range = new int[Math.max(0, last - first + 1)];
        for (int i = 0; i < range.length; i++) {
            range[i] = first + i;
        }
        return range;
    }

    public static void shuffle(Object[] array) {
        prepare();
        for (int i = array.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Object t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }

    public static void shuffle(List list) {
        prepare();
        Collections.shuffle(list, random);
    }

    public static Document parseXml(String xml) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Document parseDocument(String xml) {
        return parseXml(xml);
    }

    /** Text of the first element named tag in the document. */
    public static String getTagValue(Document document, String tag) {
        return textOf(document.getElementsByTagName(tag));
    }

    /** Text of the first element named tag under element, "" when there is none. */
    public static String getElementText(Element element, String tag) {
        return textOf(element.getElementsByTagName(tag));
    }

    public static String getChildText(Element element, String tag) {
        return getElementText(element, tag);
    }

    private static String textOf(NodeList list) {
        Node node = list.getLength() == 0 ? null : list.item(0);
        return node == null ? "" : node.getTextContent();
    }

    /** Throws when fewer than min arguments were passed to the named function. */
    public static void checkArgCount(String name, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(name + "() expects at least " + min + " argument(s), got " + args.size());
        }
    }

    /** Throws when more than max arguments were passed to the named function. */
    public static void checkArgCountMax(String name, int max, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(name + "() expects at most " + max + " argument(s), got " + args.size());
        }
    }

    /**
     * The code of a log level name: info 2, error 3, debug 4, warn 5, verbose 6; any other name 0.
     */
    public static int toTypeCode(String levelName) {
        if (levelName == null) {
            return 0;
        }
        switch (levelName.toLowerCase(java.util.Locale.ROOT)) {
            case "info":
                return 2;
            case "error":
                return 3;
            case "debug":
                return 4;
            case "warn":
                return 5;
            case "verbose":
                return 6;
            default:
                return 0;
        }
    }
}
