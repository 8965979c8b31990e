/*
 * Draws one vertical marker line at a fixed x data position, spanning the y range of the second
 * axis, with optional end points and an optional fill to one side. draw first skips positions too
 * far outside the x range. It then converts data to screen coordinates with the plot's scale and
 * zero point, and paints points, fill and finally the line, so the line sits on top.
 * generateSeries yields no data points.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class TrackLinePainter extends SeriesGenerator
{
    public final float position;
    // How far outside the x range the line may sit and still be drawn.
    public float tolerance;

    public TrackLinePainter(final float position) {
        this.position = position;
    }

    @Override
    public final void draw(final Canvas canvas, final PlotState plotState, final AxisRenderer axisRange, final AxisRenderer axisRange2) {
        final AxisTick axisTick = axisRange.computeRange();
        final float minDistance = -this.tolerance;
        final float position = this.position;
        // With range 0..10 and tolerance 0.5, position 10.3 gives 10 - 10.3 = -0.3, which is not
        // below -0.5, so it draws; 10.6 gives -0.6 and is skipped.
        if (position - axisTick.min < minDistance || axisTick.max - position < minDistance) {
            return;
        }
        final AxisTick computeRange = axisRange2.computeRange();
        final Float[] array = {
                computeRange.min, computeRange.max
        };
        final float x = position * plotState.scale.x + plotState.zeroPoint.x;
        for (int i = 0; i < 2; ++i) {
            // Screen y grows downward, so data y is subtracted from the zero point: zero 400,
            // scale 2 and value 50 give 300.
            array[i] = plotState.zeroPoint.y - array[i] * plotState.scale.y;
        }
        if (this.showPoints) {
            final Paint pointPaint = this.pointPaint();
            final Paint outlinePaint = this.outlinePaint();
            for (int j = 0; j < 2; ++j) {
                final float floatValue = array[j];
                final float halfSize = (this.pointSize + this.outlineWidth) / 2.0f;
                final float left = x - halfSize;
                final float top = floatValue - halfSize;
                final float size = this.pointSize + this.outlineWidth;
                final RectF rectF = new RectF(left, top, size + left, size + top);
                // An end point is drawn only when its whole outlined square fits inside bounds;
                // the outline circle is drawn first and the smaller point circle over it.
                if (plotState.bounds.contains(rectF)) {
                    canvas.drawCircle(x, floatValue, (this.pointSize + this.outlineWidth) / 2.0f, outlinePaint);
                    canvas.drawCircle(x, floatValue, this.pointSize / 2.0f, pointPaint);
                }
            }
        }
        // Ordinal 1 skips the fill. Ordinal 2 closes the path to the right plot edge and ordinal 3
        // to the left, inversion swaps the two, and other ordinals draw no fill.
        if (!StringUtil.ordinalEquals(this.fillMode, 1)) {
            final PointF pointF = new PointF(x, array[0].floatValue());
            final PointF pointF2 = new PointF(x, array[1].floatValue());
            final RectF a = plotState.bounds;
            final Paint fillPaint = this.fillPaint();
            final Path path = new Path();
            path.moveTo(pointF.x, pointF.y);
            path.lineTo(pointF2.x, pointF2.y);
            if ((StringUtil.ordinalEquals(this.fillMode, 2) && plotState.inverted) || (StringUtil.ordinalEquals(this.fillMode, 3) && !plotState.inverted)) {
                path.lineTo(a.left, a.top);
                path.lineTo(a.left, a.bottom);
                path.close();
                canvas.drawPath(path, fillPaint);
            }
            else if ((StringUtil.ordinalEquals(this.fillMode, 3) && plotState.inverted) || (StringUtil.ordinalEquals(this.fillMode, 2) && !plotState.inverted)) {
                path.lineTo(a.right, a.top);
                path.lineTo(a.right, a.bottom);
                path.close();
                canvas.drawPath(path, fillPaint);
            }
        }
        final Paint linePaint = this.strokePaint();
        canvas.drawLine(x, array[0], x, array[1], linePaint);
    }

    @Override
    public final ArrayList generateSeries(final AxisTick axisTick) {
        return new ArrayList();
    }
}
