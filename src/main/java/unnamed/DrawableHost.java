package unnamed;

import android.view.MotionEvent;

/** The view an auto-scroll runs over: it takes the cancelling touch and the next frame's step. */
public interface DrawableHost {
    boolean onTouchEvent(MotionEvent event);

    void postOnAnimation(Runnable action);

    boolean isSelectedChildViewEnabled();

    void setSelectedChildViewEnabled(boolean enabled);
}
