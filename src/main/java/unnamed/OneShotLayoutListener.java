/*
 * Calls owner.viewHelper.onResume() once, after the next global layout pass of view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TutorChatFragment owner;
    public final View view;

    public OneShotLayoutListener(TutorChatFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so later layout passes never call onResume again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.viewHelper.onResume();
    }
}
