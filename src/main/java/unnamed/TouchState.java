package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class TouchState {

    public int mode;
    public PointF touchPoint;
    public SvgElement view;
    public Matrix savedMatrix;
    public Matrix imageMatrix;
    public Matrix inverseMatrix;
    public RectF bounds;
    public ScaleHolder scaleGesture;
    public RotateHolder rotateGesture;
    public ZoomAnimator zoomAnimator;
    public boolean moved;

    /**
     * Captures the element's bounds and matrix as the gesture's starting state. The parent matrix
     * maps touches, and a root element uses identity.
     */
    public final void reset() {
	    SvgElement view = this.view;

	    moved = false;
	    bounds = view.getBoundsWithClip();
	    savedMatrix = view.attributes.getMatrix();
        inverseMatrix = new Matrix();
        if (view.parent != null) {
	        imageMatrix = view.parent.computedStyle.getMatrix();
        } else {
            imageMatrix = new Matrix();
        }
        // If the parent matrix cannot be inverted, inverseMatrix stays identity.
        imageMatrix.invert(inverseMatrix);
        if (scaleGesture != null) {
            BezierCurve scaleCurve = (BezierCurve) scaleGesture.curve;
            // Both curves are rebuilt with the same 1500 and 50 arguments.
            scaleCurve.buildTable(scaleCurve.scale, 1500, 50);
        }
        if (rotateGesture != null) {
            BezierCurve scaleCurve = (BezierCurve) rotateGesture.curve;
            scaleCurve.buildTable(scaleCurve.scale, 1500, 50);
        }
    }
}
