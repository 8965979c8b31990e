package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.zenvotro.svggraphics.SVGView;

/**
 * Applies touch, pinch and pan gestures to the SVG view's userMatrix and forwards taps to its
 * touch selection.
 */
public final class SvgGestureHandler implements TouchListener {
    public final SVGView view;

    public SvgGestureHandler(SVGView target, com.zenvotro.svggraphics.SVGView view) {
        this.view = target;
    }

    @Override
    public final void onSingleTap(float x, float y) {
        var relativeTouchEnabled = view.touchSelection;
        if(relativeTouchEnabled != null) {
            relativeTouchEnabled.onTouchSelect(x, y);
        }
    }

    @Override
    public final void onScale(ScaleGestureDetector detector) {
        // A value of Float.MAX_VALUE turns off both the direction check and the clamp below.
        var maxScale = view.maxZoom;

        if(!view.touchEnabled) {
            return;
        }

        // Get the relative scale of this update
        var scale = detector.getScaleFactor();

        // If we have a maxScale and can't scale any further in this direction...
        if (maxScale != Float.MAX_VALUE) {
            float[] current = new float[9];
            view.userMatrix.getValues(current);
            // Only the X scale is read; the clamp below keeps Y equal to it.
            float currentScale = current[Matrix.MSCALE_X];
            if (
                !(
                    (scale > 1.0f && currentScale < maxScale)
                    || (scale < 1.0f && currentScale > 0)
                )
            ) {
                // ...abandon this scale update.
                return;
            }
        }

        // Scale the view around its centre
        float centerX = view.getWidth() / 2;
        // getWidth() and getHeight() return ints, so the halves are truncated: a width of 101
        // gives 50.
        float centerY = view.getHeight() / 2;

        // Translating to the origin, scaling, then translating back keeps the centre fixed.
        // Without both translations the zoom is around the top-left corner.
        view.userMatrix.postTranslate(-centerX, -centerY);
        view.userMatrix.postScale(scale, scale);
        view.userMatrix.postTranslate(centerX, centerY);

        if (maxScale != Float.MAX_VALUE) {
            float[] values = new float[9];
            view.userMatrix.getValues(values);

            // Keep the scale between 0 and maxScale
            values[Matrix.MSCALE_X] = Math.min(
                maxScale, Math.max(0f, values[Matrix.MSCALE_X])
            );
            // Copying X into Y keeps the scale uniform after clamping.
            values[Matrix.MSCALE_Y] = values[Matrix.MSCALE_X];
            view.userMatrix.setValues(values);
        }

        // Redraw the image
        view.redraw(true);
    }

    @Override
    public final void onScroll(float distX, float distY) {
        if (!view.panEnabled) return;

        // Add the new translation to the current view
        view.userMatrix.postTranslate(distX, distY);

        // Redraw the image
        view.redraw(true);
    }

    @Override
    public final void onTouchUp() {
        var relative = view.touchSelection;
        if(relative != null) {
            relative.onRelease();
        }
    }
}
