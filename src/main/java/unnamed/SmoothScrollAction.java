/*
 * Holds one scroll request for a RecyclerView and applies it at most once per request. A target
 * position of zero or more wins and makes a direct jump. Otherwise a pending smooth scroll by dx
 * and dy over the given duration is issued. updateCount tracks back-to-back smooth scrolls and
 * logs a warning once they exceed ten, and a call with nothing pending resets the count.
 */
package unnamed;

import android.util.Log;
import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int targetPosition;
    public int dx, dy, duration;
    public boolean pending = false;
    public int updateCount = 0;
    public BaseInterpolator interpolator;

    public final void applyTo(RecyclerView recyclerview) {
        if (targetPosition >= 0) {
            final int i = targetPosition;
            // Resetting to -1 before jumping ensures the next call does not repeat the jump.
            targetPosition = -1;
            recyclerview.scrollToPosition(i);
            pending = false;
            return;
        }

        if (pending) {
            // An interpolator demands a duration of at least 1, and so does a plain smooth scroll;
            // e.g. duration 0 without an interpolator throws "Scroll duration must be a positive
            // number".
            if (interpolator != null && duration < 1) {
                CollectionFactory.throwIllegalState("If you provide an interpolator, you must set a positive duration");
            } else if (duration >= 1) {
                recyclerview.smoothScrollBy(dx, dy, interpolator, duration);
                updateCount++;
                // The eleventh consecutive update without an idle call in between is the first to
                // log.
                if (updateCount > 10) android.util.Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
                pending = false;
            } else CollectionFactory.throwIllegalState("Scroll duration must be a positive number");
        } else {
            updateCount = 0;
        }
    }
}
