/*
 * Describes one bar series of a chart: the x positions (Float) and heights (Integer) of its bars,
 * with fill and outline styles. computeBounds gives the data-space extent used for the axes. draw
 * turns each bar into screen pixels using the plot's scale and zero point. drawBox paints the same
 * style into a legend swatch. Both drawing methods restyle the shared fillPaint and strokePaint
 * objects on every call, so a caller should not hold on to those Paint settings between draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class BarChartSeries extends LegendItem {

	public ArrayList yValues;
	public ArrayList xValues;
	public Paint fillPaint, strokePaint;
	public float barWidth, strokeWidth;
	public String fillColor, strokeColor;

	// Bars reach half a bar width to each side of their x value and always include the zero baseline.
	@Override
	public final RectF computeBounds(AxisTick tickPainter) {
		float barWidth = this.barWidth;
		ArrayList xValues = this.xValues;
		ArrayList yValues = this.yValues;
		// If either list is empty there is nothing to size, so an empty rect is returned. The
		// casts below need xValues to hold Floats and yValues Integers, or they throw
		// ClassCastException.
		if (yValues.size() == 0 || xValues.size() == 0) {
			return new RectF();
		}
		float min = (Float) Collections.min(xValues);
		float min2 = ((Integer) Collections.min(yValues)).intValue();
		float max = (Float) Collections.max(xValues);
		float max2 = ((Integer) Collections.max(yValues)).intValue();
		float min3 = Math.min(0.0f, min2);
		float max3 = Math.max(0.0f, max2);
		float f = barWidth / 2.0f;
		// Example: x {1, 3}, y {-2, 5}, barWidth 1 gives left 0.5, top -2, right 3.5, bottom 5, so
		// top holds the lower data value here.
		return new RectF(min - f, min3, max + f, max3);
	}

	@Override
	public final void drawBox(Canvas canvas, RectF rectF) {
		if (yValues.size() == 0) {
			return;
		}
		Paint fillPaint = this.fillPaint;
		// Reset clears whatever the last draw left on the shared Paint before it is restyled; the
		// color string is parsed with a fallback argument.
		fillPaint.reset();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(ColorFormatter.parseColor(-16777216, this.fillColor));
		Paint strokePaint = createStrokePaint();
		// Fills the legend rect and then outlines it with the same styles the bars use.
		canvas.drawRect(rectF, fillPaint);
		if (strokePaint != null) {
			canvas.drawRect(rectF, strokePaint);
		}
	}

	@Override
	public final void draw(Canvas canvas, PlotState plotState, AxisRenderer axisRenderer, AxisRenderer axisRenderer2) {
		float barWidth = this.barWidth;
		ArrayList yValues = this.yValues;
		if (yValues.size() == 0) {
			return;
		}
		Paint fillPaint = this.fillPaint;
		fillPaint.reset();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(ColorFormatter.parseColor(-16777216, this.fillColor));
		// The bar width in pixels is the same for every bar, so it is computed once outside the
		// loop.
		float f = barWidth * plotState.scale.x;
		Paint createStrokePaint = createStrokePaint();
		int i = 0;
		// The loop is driven by yValues, so xValues must have at least as many entries or get(i)
		// throws.
		while (i < yValues.size()) {
			float floatValue = ((Float) this.xValues.get(i)).floatValue() - (barWidth / 2.0f);
			float intValue = ((Integer) yValues.get(i)).intValue();
			PointF pointF = plotState.scale;
			float f2 = floatValue * pointF.x;
			PointF pointF2 = plotState.zeroPoint;
			float f3 = f2 + pointF2.x;
			float f4 = pointF2.y - (intValue * pointF.y);
			// Example: x 2, barWidth 1, scale (10, 20), zero (50, 200), y 3 gives left 65, top
			// 140, right 75, bottom 200; each bar hangs from the zero line.
			RectF rectF = new RectF(f3, f4, f3 + f, plotState.zeroPoint.y);
			canvas.drawRect(rectF, fillPaint);
			if (createStrokePaint != null) {
				canvas.drawRect(rectF, createStrokePaint);
			}
			i++;
		}
	}

	/**
	 * Returns the same strokePaint instance each time, reset and restyled from strokeColor and
	 * strokeWidth.
	 */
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
