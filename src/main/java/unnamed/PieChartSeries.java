/*
 * Each draw first sums all values, then sizes a square oval to 40% of the shorter side of the plot
 * bounds and centres it there. It walks the slices in list order, and each one starts where the
 * previous one ended. Both paints are reset and set up again on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A pie in the middle of the plot: one slice per value, clockwise from startAngle degrees, filled
 * from colors in turn and labelled with labels at the same index and the slice's share.
 */
public final class PieChartSeries extends LegendItem {
    public List values;
    public List labels;
    public int[] colors;
    public String strokeColor;
    public float strokeWidth;
    public float startAngle;
    public Paint fillPaint;
    public Paint strokePaint;

    @Override
    public final void draw(Canvas canvas, PlotState state, AxisRenderer xAxis, AxisRenderer yAxis) {
        // Each entry of values is cast to Float, so the list must hold only Float objects.
        float total = 0;
        for (Object value : values) {
            total += (Float) value;
        }
        // A zero or negative total draws nothing and also avoids dividing by zero below.
        if (total <= 0) {
            return;
        }
        RectF bounds = state.bounds;
        // For example, 800 by 600 bounds give a radius of 240 px.
        float radius = Math.min(bounds.width(), bounds.height()) * 0.4f;
        RectF oval = new RectF(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(ColorFormatter.parseColor(0xFF000000, strokeColor));
        Paint labelPaint = state.getLabelPaint();
        float angle = startAngle;
        for (int i = 0; i < values.size(); i++) {
            // Values 1 and 3 give a total of 4, so the sweeps are 90 and 270 degrees.
            float sweep = (Float) values.get(i) / total * 360.0f;
            // Colors repeat when there are more slices than colors; a third slice with two colors
            // reuses the first.
            fillPaint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, angle, sweep, true, fillPaint);
            if (strokeWidth > 0) {
                canvas.drawArc(oval, angle, sweep, true, strokePaint);
            }
            // The label sits on the slice's middle line at 60% of the radius.
            double middle = Math.toRadians(angle + sweep / 2.0f);
            // Dividing the sweep by 3.6 turns degrees back into a percentage, so 90 degrees shows
            // "25%"; a slice with no label at its index shows only the percentage.
            String text = (i < labels.size() ? labels.get(i) + " " : "") + Math.round(sweep / 3.6f) + "%";
            float textWidth = labelPaint.measureText(text);
            // Half the text width is subtracted so the label is centred across the slice's middle
            // line.
            float x = bounds.centerX() + (float) Math.cos(middle) * radius * 0.6f - textWidth / 2.0f;
            float y = bounds.centerY() + (float) Math.sin(middle) * radius * 0.6f;
            canvas.drawText(text, x, y, labelPaint);
            angle += sweep;
        }
    }
}
