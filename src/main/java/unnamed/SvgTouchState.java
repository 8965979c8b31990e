/*
 * Holds mutable state for animating an SVGView: start and end points, distance, per-step scale,
 * step count, timing, matrix, handler and step runnable, with no behavior of its own.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;

import com.zenvotro.svggraphics.SVGView;

public final class SvgTouchState {

    public float velocity;
    public float acceleration;

    public PointF end;
    public PointF start;

    public float distance;
    public float stepScale;
    public int currentStep;

    public int elapsedMs;

    public boolean isScaling;

    public SVGView view;
    public Matrix matrix;
    public AnimationStepRunnable touchListener;
    public Handler handler;

    public short duration;
}
