package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Base of everything a chart draws over its plot: a labelled series in one colour. fillMode 1
 * fills nothing, 2 and 3 fill below or above the line. The legend shows label beside the box
 * drawn by drawBox.
 */
public abstract class LegendItem {
    public String label;
    public int color = 0xFF2196F3;
    public float lineWidth = 2.0f;
    public boolean showPoints;
    public float[] dashPattern;
    public int fillMode = 1;
    public float pointSize = 8.0f;
    public float outlineWidth = 2.0f;
    public int pointColor = 0xFF2196F3;

    public abstract void draw(Canvas canvas, PlotState state, AxisRenderer xAxis, AxisRenderer yAxis);

    /**
     * The data extent of the item within range; an item without fixed data has none.
     */
    public RectF computeBounds(AxisTick range) {
        return new RectF();
    }

    // The legend swatch: the box filled in the item's colour.
    public void drawBox(Canvas canvas, RectF box) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(box, paint);
    }

    // The item's colour at a quarter of its alpha, for filled regions.
    public Paint fillPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((color & 0x00FFFFFF) | (((color >>> 24) / 4) << 24));
        return paint;
    }

    // The line paint: colour, width and dash pattern when set.
    public Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        if (dashPattern != null && dashPattern.length > 1) {
            paint.setPathEffect(new DashPathEffect(dashPattern, 0));
        }
        return paint;
    }

    // The fill of a data point.
    public Paint pointPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pointColor);
        return paint;
    }

    // The ring drawn under a data point, outlineWidth wider, in the series colour.
    public Paint outlinePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }
}
