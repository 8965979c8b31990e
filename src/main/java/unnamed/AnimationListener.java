/*
 * Runs the end and start steps of the fade animation on an action mode view. The mode byte selects
 * both the type of the target and what is done. Modes 0 and 1 restore full opacity when the fade
 * ends and drop the fade animator. Any other mode hides the view and tears the action mode down.
 * On start, modes 0 and 1 make the view visible, and only mode 1 also requests insets on the
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationListener extends AssetReader2 {
    /**
     * The mode and the target type go together: 0 expects an ActionModeCallbackWrapper, 1 an
     * ActionModeHost, and any other value an OwnerRef whose owner is an ActionModeHost.
     */
    public final byte mode;
    public final Object target;

    public AnimationListener(Object target, byte b) {
        this.mode = b;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(View view) {
        switch (this.mode) {
            case 0:
                ActionModeCallbackWrapper wrapper = (ActionModeCallbackWrapper) this.target;
                // Alpha is forced back to 1 so the view ends fully opaque. The listener is cleared
                // before the animator reference is dropped, so that animator no longer calls back
                // into this object.
                wrapper.host.actionModeView.setAlpha(1.0f);
                wrapper.host.fadeAnimator.setListener(null);
                wrapper.host.fadeAnimator = null;
                return;
            case 1:
                ActionModeHost host = (ActionModeHost) this.target;
                host.actionModeView.setAlpha(1.0f);
                host.fadeAnimator.setListener(null);
                host.fadeAnimator = null;
                return;
            default:
                ActionModeHost owner = (ActionModeHost) ((OwnerRef) this.target).owner;
                // Hide path: the view goes GONE first. It is then dismissed from its popup if
                // there is one, otherwise its parent is asked to reapply insets.
                owner.actionModeView.setVisibility(View.GONE);
                PopupWindow popupWindow = owner.actionModePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (owner.actionModeView.getParent() instanceof View) {
                    View parent = (View) owner.actionModeView.getParent();
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    InsetsHelper.requestApplyInsets(parent);
                }
                // killMode runs only after the view is hidden. The content root then gets its
                // insets reapplied, so it lays out without the action mode view.
                owner.actionModeView.killMode();
                owner.fadeAnimator.setListener(null);
                owner.fadeAnimator = null;
                ViewGroup viewGroup = owner.contentRoot;
                WeakHashMap viewMap2 = ViewHelper.viewMap;
                InsetsHelper.requestApplyInsets(viewGroup);
                return;
        }
    }

    @Override
    public void onAnimationStart(View view) {
        switch (this.mode) {
            case 0:
                ((ActionModeCallbackWrapper) this.target).host.actionModeView.setVisibility(View.VISIBLE);
                return;
            case 1:
                ActionModeHost host = (ActionModeHost) this.target;
                host.actionModeView.setVisibility(View.VISIBLE);
                // Requesting insets on the parent lets layout account for the view that just
                // became visible; mode 0 skips this, and other modes do nothing on start.
                if (host.actionModeView.getParent() instanceof View) {
                    View parent = (View) host.actionModeView.getParent();
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    InsetsHelper.requestApplyInsets(parent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
