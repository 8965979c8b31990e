/*
 * Turns a pinch gesture on the crop overlay into a new crop rectangle. The rectangle is centered
 * on the gesture focus and sized by the current finger spans. The overlay is redrawn only when
 * that rectangle fits inside the crop limits.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CropOverlayView overlayView;

    public CropScaleListener(CropOverlayView cropOverlayView) {
        this.overlayView = cropOverlayView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        CropOverlayView cropOverlayView = this.overlayView;
        CropWindowBounds cropWindow = cropOverlayView.o;
        CropWindowBounds rect = cropOverlayView.o;
        RectF rectF = cropWindow.getRect();
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        // Half of each span gives the distance from the focus to the edges. For example, focus
        // (100, 200) with spans 60 by 40 gives left 70, top 180, right 130 and bottom 220.
        float f = 2;
        float currentSpanY = scaleGestureDetector.getCurrentSpanY() / f;
        float currentSpanX = scaleGestureDetector.getCurrentSpanX() / f;
        float f2 = focusY - currentSpanY;
        float f3 = focusX - currentSpanX;
        float f4 = focusX + currentSpanX;
        float f5 = focusY + currentSpanY;
        // Only apply the scaled rectangle when it stays valid and inside the crop limits.
        if (f3 < f4 && f2 <= f5 && f3 >= 0.0f && f4 <= rect.getMaxWidth() && f2 >= 0.0f && f5 <= rect.getMaxHeight()) {
            rectF.set(f3, f2, f4, f5);
            rect.edges.set(rectF);
            cropOverlayView.invalidate();
        }
        // Returns true in every case, including when the rectangle was rejected.
        return true;
    }
}
