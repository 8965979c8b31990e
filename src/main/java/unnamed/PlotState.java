package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Shared state of one chart's plot area: its pixel bounds, where the data origin (0, 0) falls
 * (zeroPoint), pixels per data unit (scale), the text styles of titles and labels, and the
 * frame colours. inverted pins the axes to the plot edges instead of the origin lines.
 */
public final class PlotState {
    public RectF bounds;
    public PointF zeroPoint;
    public PointF scale;
    public boolean inverted;
    public boolean autoScale;
    public boolean enabled;
    public boolean clipEnabled;
    public Float lowerMark;
    public Float upperMark;
    public String textColor;
    public String borderColor;
    public Paint borderPaint;
    public int titleSize;
    public int labelSize;
    public Typeface titleFont;
    public Typeface labelFont;
    // The text paints, built on first use; set to null when their size changes.
    public Paint cachedTitleText;
    public Paint cachedLabelText;

    public final Paint getTitlePaint() {
        if (cachedTitleText == null) {
            cachedTitleText = new Paint(Paint.ANTI_ALIAS_FLAG);
            cachedTitleText.setTextSize(titleSize);
            cachedTitleText.setTypeface(titleFont);
        }
        // The colour follows the theme, which may change after the paint was built.
        cachedTitleText.setColor(ColorFormatter.parseColor(0xFF000000, textColor));
        return cachedTitleText;
    }

    public final Paint getLabelPaint() {
        if (cachedLabelText == null) {
            cachedLabelText = new Paint(Paint.ANTI_ALIAS_FLAG);
            cachedLabelText.setTextSize(labelSize);
            cachedLabelText.setTypeface(labelFont);
        }
        cachedLabelText.setColor(ColorFormatter.parseColor(0xFF000000, textColor));
        return cachedLabelText;
    }
}
