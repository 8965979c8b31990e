package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;

import com.zenvotro.svggraphics.SVGView;

/**
 * Holds the touch and zoom state for one SVGView. Fields start at zero or null until they are set.
 */
public final class SvgTouchState {

    public float startX;
    public float startY;

    public PointF lastPoint;
    public PointF startPoint;

    public float lastDistance;
    public float scaleFactor;
    public int pointerCount;

    public int actionMode;

    public boolean isScaling;

    public SVGView svgView;
    public Matrix transformMatrix;
    public AnimationStepRunnable touchListener;
    public Handler handler;

    public short mode;
}
