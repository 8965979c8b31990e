package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Gesture callbacks from TouchGestureHandler and its ScaleListener. Only the drag is required;
 * a listener overrides the other gestures it reacts to.
 */
public interface TouchListener {

    // A one-finger drag by the distance moved since the last event.
    void onScroll(float distanceX, float distanceY);

    default void onTouchDown(float x, float y) {
    }

    default void onSingleTap(float x, float y) {
    }

    default void onDoubleTap(float x, float y) {
    }

    default void onTouchUp() {
    }

    default void onScale(ScaleGestureDetector detector) {
    }

    default void onScaleEnd(ScaleGestureDetector detector) {
    }

    default void onFling(float velocityX, float velocityY) {
    }
}
