package unnamed;

import android.view.View;

/**
 * Holds the view that its update listeners fade, scale and move.
 */
public class AnimationHost {
    public final View view;

    public AnimationHost(View view) {
        this.view = view;
    }
}
