/*
 * When its view attaches to a window, refreshes the holder's state and forces completion on the
 * EffectsController found or made for the parent of the holder's page view; detaching does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final ViewInflaterFactory parent;
    public final StateManager holder;

    public ViewAttachListener(ViewInflaterFactory parent, StateManager holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        StateManager holder = this.holder;
        Page page = holder.page;
        holder.updateState();
        EffectsController.getOrCreate((ViewGroup) page.view.getParent(), this.parent.manager.getControllerFactory()).forceComplete();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
