package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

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
    public int duration;
    public ArrayList segments;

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

    /**
     * Sets the element to its state at elapsed ms: the eased scale about its centre, rotation
     * about touchPoint and offset, over the transform it had at reset. For a path with saved
     * segments, the first part of the segments in proportion to the progress is shown. Nothing
     * changes once moved is set.
     */
    public final void step(int elapsed) {
        if (moved) {
            return;
        }
        int time = Math.min(elapsed, duration);
        float progress = duration > 0 ? time / (float) duration : 1.0f;
        Matrix frame = new Matrix();
        if (scaleGesture != null) {
            progress = eased((BezierCurve) scaleGesture.curve, time);
            float sx = scaleGesture.fromScale.x + (scaleGesture.toScale.x - scaleGesture.fromScale.x) * progress;
            float sy = scaleGesture.fromScale.y + (scaleGesture.toScale.y - scaleGesture.fromScale.y) * progress;
            frame.postScale(sx, sy, bounds.centerX(), bounds.centerY());
        }
        if (rotateGesture != null) {
            progress = eased((BezierCurve) rotateGesture.curve, time);
            float angle = rotateGesture.fromAngle + (rotateGesture.toAngle - rotateGesture.fromAngle) * progress;
            frame.postRotate(angle, touchPoint.x, touchPoint.y);
        }
        if (zoomAnimator != null) {
            float p = eased(zoomAnimator.curve, time);
            frame.postTranslate(zoomAnimator.fromOffset.x + (zoomAnimator.toOffset.x - zoomAnimator.fromOffset.x) * p,
                    zoomAnimator.fromOffset.y + (zoomAnimator.toOffset.y - zoomAnimator.fromOffset.y) * p);
        }
        // The frame acts in document space, so it is taken into the parent's space:
        // parentInverse * frame * parent * saved.
        Matrix transform = new Matrix(inverseMatrix);
        transform.preConcat(frame);
        transform.preConcat(imageMatrix);
        transform.preConcat(savedMatrix);
        view.attributes.transform = transform;
        if (segments != null) {
            SvgPathNode path = (SvgPathNode) view;
            path.commands = new ArrayList(segments.subList(0, Math.round(segments.size() * progress)));
        }
        view.applyStyles();
    }

    // The curve's value at time, from its table of steps, scaled to 0..1.
    private static float eased(BezierCurve curve, int time) {
        int key = Math.min(time, curve.maxValue) / curve.step * curve.step;
        while (key > 0 && !curve.table.containsKey(key)) {
            key -= curve.step;
        }
        Object value = curve.table.get(key);
        float scale = curve.scale == 0 ? 1.0f : curve.scale;
        return value == null ? 0 : ((Float) value) / scale;
    }
}
