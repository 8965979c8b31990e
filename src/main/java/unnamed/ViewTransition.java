package unnamed;

import android.view.View;

/**
 * A transition from one view to another, applied at a fraction of its animation.
 */
public interface ViewTransition {
    void applyFraction(View startView, View endView, float fraction);
}
