/*
 * Turns a view's raw MotionEvents into listener callbacks for touch down, drags with per-event
 * deltas, single and double taps, and touch up, and feeds every event to a ScaleGestureDetector.
 * handleTouch must receive events in order, because state carries across calls in touchState, the
 * down and last coordinates, and downTime. With doubleTapEnabled, a tap sets tapPending and posts
 * a 150 ms runnable on a Handler bound to the constructing thread's Looper.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class TouchGestureHandler {
    private static final byte INACTIVE = 0;
    private static final byte DOWN = 1;
    private static final byte MULTIPLE_POINTERS = 2;

    public final View view;
    public final TouchListener listener;

    public byte touchState;

    public float downX = 0;
    public float downY = 0;
    public long downTime = 0L;
    public float lastX = 0;
    public float lastY = 0;
    public float deltaX = 0;
    public float deltaY = 0;
    public final Matrix matrix = new Matrix();
    public float totalScroll = 0;

    public MotionEvent lastEvent = null;
    public PointF downPoint;

    public final ScaleGestureDetector scaleDetector;
    public final Handler handler;
    public final AnimationStepRunnable longPressRunnable;
    public boolean tapPending = false;
    public boolean doubleTapEnabled = false;

    public TouchGestureHandler(View theView, TouchListener theListener) {
        view = theView;
        listener = theListener;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleListener(this, view, listener));
        // Binds to the constructing thread's Looper, so construct this on a thread that has one.
        // The delayed tap runnable runs there.
        handler = new Handler(Looper.myLooper());
        longPressRunnable = new AnimationStepRunnable(this, (byte) 10);
    }

    public final void handleTouch(MotionEvent event) {
        lastEvent = event;
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                // onTouchDown fires and downTime is set only when coming from INACTIVE. A repeated
                // down while active just resets the positions.
                byte oldState = touchState;
                touchState = DOWN;
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;

                if (oldState == INACTIVE && listener != null) {
                    downTime = System.currentTimeMillis();
                    listener.onTouchDown(lastX, lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchState = MULTIPLE_POINTERS;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from lastX and lastY, which the block after the switch
                // updates only in the DOWN state. Under MULTIPLE_POINTERS the deltas are computed
                // but never applied.
                deltaX = event.getX() - lastX;
                deltaY = event.getY() - lastY;
                break;
            case MotionEvent.ACTION_UP:
                touchState = INACTIVE;
                lastX = 0;
                deltaX = 0;
                deltaY = 0;

                float currentX = event.getX();
                float currentY = event.getY();

                if (listener != null) {
                    // A release counts as a tap within 10 px of the down point and within 250 ms.
                    // Example: down at (100,100) and up at (106,108) is exactly 10 px away, so it
                    // qualifies if it is quick enough.
                    double distance = Math.sqrt(Math.pow(currentY - downY, 2) + Math.pow(currentX - downX, 2));
                    // This local shadows the field and holds the elapsed press duration, not a
                    // timestamp.
                    long downTime = System.currentTimeMillis() - this.downTime;
                    downPoint = new PointF(currentX, currentY);
                    // A short release close to the press position counts as a tap
                    if (distance <= 10.0 && downTime <= 250) {
                        if (!doubleTapEnabled) {
                            listener.onSingleTap(currentX, currentY);
                        } else {
                            // The first qualifying tap sets tapPending and posts the runnable. A
                            // second one while the flag is still set reports a double tap, and a
                            // release that isn't a tap clears the flag.
                            boolean pending = tapPending;
                            if (pending) {
                                tapPending = false;
                                listener.onDoubleTap(currentX, currentY);
                            } else if (!pending) {
                                tapPending = true;
                                handler.postDelayed(longPressRunnable, 150);
                            }
                        }
                    } else {
                        tapPending = false;
                    }
                }
                downX = 0;
                downY = 0;
                break;
            default:
                break;
        }

        scaleDetector.onTouchEvent(event);
        // With a single pointer down, vertical travel builds up in totalScroll. Any movement since
        // the down point translates the matrix and reports a drag, and the position is then saved
        // for the next delta.
        if (touchState == DOWN) {
            totalScroll += deltaY;
            double moveByMoreThanPixels = Math.sqrt(Math.pow(lastY - downY, 2) + Math.pow(lastX - downX, 2));
            if (listener != null && moveByMoreThanPixels > 0) {
                matrix.postTranslate(deltaX, deltaY);
                listener.onDrag(deltaX, deltaY);
            }
            lastX = event.getX();
            lastY = event.getY();
        }

        // Any event handled while inactive triggers this, not just the up that set the state.
        // totalScroll and downTime are reset afterwards.
        if (touchState == INACTIVE && listener != null) {
            event.getX();
            event.getY();
            listener.onTouchUp();
            totalScroll = 0;
            downTime = 0;
        }
    }
}
