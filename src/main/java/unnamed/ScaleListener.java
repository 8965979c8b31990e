/*
 * Forwards a scale gesture detector's scale and scale-end events to a TouchListener, and does
 * nothing when no listener is set.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Hands the pinch gestures of a TouchGestureHandler's scale detector to its listener.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchGestureHandler handler;
    public final View view;
    public final TouchListener listener;

    public ScaleListener(TouchGestureHandler handler, View view, TouchListener listener) {
        this.handler = handler;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (listener != null) {
            listener.onScale(detector);
        }
        // Returning true tells the detector the event was consumed, so the next scale factor is
        // measured from here and not from where the gesture began.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (listener != null) {
            listener.onScaleEnd(detector);
        }
    }
}
