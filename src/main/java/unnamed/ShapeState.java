package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A shape drawn round a point of an SVG: the element faded in, the point, the radius, the area it
 * fits in, and the polygon element whose points are set.
 */
public final class ShapeState {
    public SvgElement element;
    public PointF point;
    public float radius;
    public RectF rect;
    public Bounds boundsHolder;
    public Target target;

    public static final class Bounds {
        public float left, top, right, bottom;

        public RectF toRectF() {
            return new RectF(left, top, right, bottom);
        }
    }

    public static final class Target {
        public SvgAttributes element;
    }
}
