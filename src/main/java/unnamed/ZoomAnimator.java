package unnamed;

import android.graphics.PointF;

/**
 * The move part of an element animation: an offset from fromOffset to toOffset, eased by curve.
 */
public final class ZoomAnimator {
    public final BezierCurve curve;
    public PointF fromOffset;
    public PointF toOffset;

    public ZoomAnimator(BezierCurve curve) {
        this.curve = curve;
    }
}
