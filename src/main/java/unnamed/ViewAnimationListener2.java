/*
 * Callbacks for the start, end and cancellation of an animation, each passed the animated View.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationListener2 {
    void onAnimationCancel(View view);

    void onAnimationEnd(View view);

    void onAnimationStart(View view);
}
