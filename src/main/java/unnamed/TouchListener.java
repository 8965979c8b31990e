package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Gesture callbacks from TouchGestureHandler and its ScaleListener. A listener overrides the
 * gestures it reacts to: a tap also reaches onTouchSelect and a drag reaches both onScroll (as
 * distances moved) and onTouchMove.
 */
public interface TouchListener {

    default void onTouchDown(float x, float y) {
    }

    default void onTouchMove(float x, float y) {
    }

    default void onTouchUp() {
    }

    default void onTouchSelect(float x, float y) {
    }

    default void onTouchCancel(float x, float y) {
    }

    // The end of a touch on an SVGView, after any tap was reported.
    default void onRelease() {
    }

    default void onSingleTap(float x, float y) {
        onTouchSelect(x, y);
    }

    default void onDoubleTap(float x, float y) {
    }

    // A one-finger drag by the distance moved since the last event.
    default void onDrag(float distanceX, float distanceY) {
        onScroll(distanceX, distanceY);
        onTouchMove(distanceX, distanceY);
    }

    default void onScroll(float distanceX, float distanceY) {
    }

    default void onScale(ScaleGestureDetector detector) {
    }

    default void onScaleEnd(ScaleGestureDetector detector) {
    }

    default void onFling(float velocityX, float velocityY) {
    }
}
