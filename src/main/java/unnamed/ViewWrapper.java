package unnamed;

import android.view.View;

/**
 * A view handed to a task that detaches it from its parent.
 */
public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
