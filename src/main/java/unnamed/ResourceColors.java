package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Static helpers for text checks, number lists and XML used by the SVG classes and the screens.
 */
public final class ResourceColors {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    // True for null, empty or whitespace-only text.
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Parses XML text into a DOM document; malformed text throws IllegalArgumentException.
     */
    public static Document parseXml(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // A DOCTYPE's external DTD is read as empty rather than fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Document parseDocument(String xml) {
        return parseXml(xml);
    }

    // Empty strings are skipped, so a leading separator gives no extra value.
    public static float[] toFloats(String[] values) {
        int count = 0;
        float[] parsed = new float[values.length];
        for (String value : values) {
            if (value.length() != 0) {
                parsed[count++] = Float.parseFloat(value);
            }
        }
        float[] result = new float[count];
        System.arraycopy(parsed, 0, result, 0, count);
        return result;
    }

    // Joins the values with commas, e.g. {1, 0.5} gives "1.0,0.5".
    public static String join(float[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    /**
     * Adds a menu tile to the start screen's grid: icon, title and description on a rounded
     * background of the colour resource colorRes. A tile spans two grid columns, or the whole row
     * when wide. A click runs action.
     */
    public static void addMenuItem(GridLayout grid, String title, String description, int iconRes, int colorRes, boolean wide, Runnable action) {
        Context context = grid.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(context.getColor(colorRes));
        tile.setBackground(background);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        int iconSize = (int) (48 * density);
        tile.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        tile.addView(titleView);

        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextColor(0xDDFFFFFF);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descriptionView.setGravity(Gravity.CENTER);
        tile.addView(descriptionView);

        tile.setOnClickListener(v -> action.run());

        int span = wide ? grid.getColumnCount() : 2;
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, span, 1f));
        params.width = 0;
        int margin = (int) (4 * density);
        params.setMargins(margin, margin, margin, margin);
        grid.addView(tile, params);
    }

    /**
     * Fills an HTML template's theme placeholders: [bkcolor] with the background colour and
     * [color] with the text colour of the current theme.
     */
    public static String applyThemeColors(String html) {
        Context context = AppController.getInstance().getApplicationContext();
        return html.replace("[bkcolor]", ColorFormatter.toHex(context.getColor(R.color.backgroundTheme)))
                .replace("[color]", ColorFormatter.toHex(context.getColor(R.color.main_text_color)));
    }

    public static String applyColors(String html) {
        return applyThemeColors(html);
    }

    public static String asText(String html) {
        return applyThemeColors(html);
    }

    public static int getColor(int colorRes) {
        return AppController.getInstance().getApplicationContext().getColor(colorRes);
    }

    public static boolean isDarkMode() {
        int mode = AppController.getInstance().getApplicationContext().getResources().getConfiguration().uiMode;
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    // Size of the text's bounds in paint.
    public static Size measureText(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return new Size(bounds.width(), bounds.height());
    }

    // Size of the text's bounds with padding added on every side.
    public static Size measureLabel(String text, Paint paint, int padding) {
        Size size = measureText(paint, text);
        return new Size(size.getWidth() + 2 * padding, size.getHeight() + 2 * padding);
    }

    /**
     * Draws text centred in rect; matrix, when given, transforms the canvas for this text only.
     */
    public static void drawText(Canvas canvas, String text, Paint paint, RectF rect, Matrix matrix) {
        canvas.save();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = rect.centerX() - bounds.width() / 2.0f - bounds.left;
        float y = rect.centerY() + bounds.height() / 2.0f - bounds.bottom;
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    public static void verifyThread(Thread thread) {
        if (thread == null) {
            throw new NullPointerException("thread");
        }
    }
}
