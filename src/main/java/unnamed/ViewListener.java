package unnamed;

import android.view.View;

/** Told when a ViewItem's view is detached. */
public interface ViewListener {
    void onDetach(View view);
}
