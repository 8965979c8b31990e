package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart line built from generated points: generateSeries gives, for the x range shown, a list
 * of segments, each a list of plot points. draw joins each segment's points, fills below
 * (fillMode 2) or above (3) it when asked, and marks the points when showPoints is set.
 */
public abstract class SeriesGenerator extends LegendItem {

    public abstract ArrayList generateSeries(AxisTick range);

    @Override
    public void draw(Canvas canvas, PlotState state, AxisRenderer xAxis, AxisRenderer yAxis) {
        ArrayList segments = generateSeries(xAxis.computeRange());
        RectF area = state.bounds;
        for (Object segment : segments) {
            List points = (List) segment;
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            ArrayList<PointF> mapped = new ArrayList<>();
            for (Object point : points) {
                PointF p = SegmentTracer.mapPoint(state, ((PointF) point).x, ((PointF) point).y);
                if (mapped.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
                mapped.add(p);
            }
            if (fillMode != 1) {
                // An inverted plot swaps above and below.
                boolean above = (fillMode == 3) != state.inverted;
                float edge = above ? area.top : area.bottom;
                Path fill = new Path(path);
                fill.lineTo(mapped.get(mapped.size() - 1).x, edge);
                fill.lineTo(mapped.get(0).x, edge);
                fill.close();
                canvas.drawPath(fill, fillPaint());
            }
            canvas.drawPath(path, strokePaint());
            if (showPoints) {
                // Each point is a ring in the series colour under a dot in pointColor.
                Paint outline = outlinePaint();
                Paint dot = pointPaint();
                for (PointF p : mapped) {
                    canvas.drawCircle(p.x, p.y, (pointSize + outlineWidth) / 2.0F, outline);
                    canvas.drawCircle(p.x, p.y, pointSize / 2.0F, dot);
                }
            }
        }
    }
}
