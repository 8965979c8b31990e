package unnamed;

import android.view.View;

/**
 * A saved result on show: DispatchTask kind 22 deletes it from the database and DeferredTask
 * kind 15 then tells the user, over view.
 */
public final class ResultScreen {
    public final View view;

    public ResultScreen(View view) {
        this.view = view;
    }
}
