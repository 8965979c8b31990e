package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * SVG polygon: the points joined in order and closed back to the first.
 */
public final class PolygonElement extends SvgElement {

    public PolygonElement(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }

    @Override
    public final Path getChildrenPath() {
        Path path = new Path();
        float[] points = attributes.points;
        // A trailing odd value is ignored.
        if (points == null || points.length < 2) {
            return path;
        }
        path.moveTo(points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        return path;
    }

    @Override
    public final void onDraw(Canvas canvas, Paint paint) {
        drawFillAndStroke(canvas, paint);
    }
}
