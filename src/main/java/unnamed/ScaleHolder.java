package unnamed;

import android.graphics.PointF;

/**
 * The scale part of an element animation: from fromScale to toScale about the element's centre,
 * eased by curve.
 */
public final class ScaleHolder {
    public final BezierCurve curve;
    public PointF fromScale;
    public PointF toScale;

    public ScaleHolder(BezierCurve curve) {
        this.curve = curve;
    }
}
