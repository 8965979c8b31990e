/*
 * SVG rounded-rectangle element. Its path is built from x, y, width and height with rx/ry corner
 * radii, traced counterclockwise, and drawing uses the shared fill-and-stroke routine.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.w3c.dom.Element;

public final class RoundRectShape extends SvgElement {
    public RoundRectShape(DataHolder svg, Element e, TaskRecord parent, int level) {
        super(svg, e, parent, level);
    }

    @Override
    public final Path getChildrenPath() {
        Path p = new Path();
        // The right and bottom edges are position plus size; for example, x 10 and width 30 give
        // right 40.
        RectF rect = new RectF(this.attributes.xPos, this.attributes.yPos, this.attributes.xPos + this.attributes.width, this.attributes.yPos + this.attributes.height);
        p.addRoundRect(rect.left, rect.top, rect.right, rect.bottom, this.attributes.rx, this.attributes.ry, Path.Direction.CCW);
        return p;
    }

    @Override
    public final void onDraw(Canvas canvas, Paint parentPaint) {
        drawFillAndStroke(canvas, parentPaint);
    }
}
