/*
 * Draws a histogram on a plot. computeBounds gives the data area, with the height set by the
 * tallest value. draw maps each bar from data units to screen through the plot's scale and zero
 * point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A histogram: count bars of equal width step from left to right, bar i as high as values[i].
 * scale widens or narrows each bar within its step.
 */
public final class BarChartPainter extends LegendItem {

	public int count;
	public float step;
	public int[] values;
	public float left, right;
	public float scale;
	public Paint fillPaint, strokePaint;
	public float strokeWidth;
	public String fillColor, strokeColor;

	@Override
	public final RectF computeBounds(AxisTick tickPainter) {
		// The maximum starts at 0, so the bounds always include the baseline, and an empty values
		// array gives a height of 0.
		int highest = 0;
		for (int value : values) {
			highest = Math.max(highest, value);
		}
		return new RectF(left, 0.0f, right, highest);
	}

	@Override
	public final void drawBox(Canvas canvas, RectF rectF) {
		canvas.drawRect(rectF, createFillPaint());
		canvas.drawRect(rectF, createStrokePaint());
	}

	@Override
	public final void draw(Canvas canvas, PlotState plotState, AxisRenderer axisRenderer, AxisRenderer axisRenderer2) {
		Paint fill = createFillPaint();
		Paint stroke = createStrokePaint();
		PointF scale = plotState.scale;
		PointF origin = plotState.zeroPoint;
		// Example: step 10 and scale 0.8 give bars 8 wide. Bar 2 then starts at left + 20 + 1,
		// centred in its step.
		float width = step * this.scale;
		for (int i = 0; i < values.length; i++) {
			float start = left + i * step + (step - width) / 2.0f;
			float x = start * scale.x + origin.x;
			// Screen y grows downward, so a bar rises above the origin by its value times the y
			// scale.
			float top = origin.y - values[i] * scale.y;
			RectF rectF = new RectF(x, top, x + width * scale.x, origin.y);
			canvas.drawRect(rectF, fill);
			canvas.drawRect(rectF, stroke);
		}
	}

	public final Paint createFillPaint() {
		Paint paint = this.fillPaint;
		// The same Paint object is reused on every call, so it is reset first to clear settings
		// left from earlier use.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ColorFormatter.parseColor(-16777216, this.fillColor));
		return paint;
	}

	public final Paint createStrokePaint() {
		Paint paint = this.strokePaint;
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(ColorFormatter.parseColor(-16777216, this.strokeColor));
		paint.setStrokeWidth(this.strokeWidth);
		return paint;
	}
}
