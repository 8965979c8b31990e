// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * A window's action bar: its container, the context bar an action mode draws on (toolbar), the
 * overlay layout, and the action mode now shown with its callback (or the one whose end is held
 * back while deferring).
 */
public final class ActionBarImpl {
    public Context context;
    public View contentView;
    public ActionBarContainer actionBarContainer;
    public ActionBarContextView toolbar;
    public ActionBarOverlayLayout overlayLayout;
    public Object currentAnimator;
    public boolean animateTranslation;
    public boolean hideOnContentScroll;
    public boolean deferring;
    public ActionModeWrapper actionMode;
    public ActionModeListener actionModeListener;
    public ActionModeWrapper pendingMode;
    public ActionModeListener pendingCallback;

    /** Shows the context bar an action mode draws on, or hides it once the mode is over. */
    public final void setActionModeVisible(boolean visible) {
        this.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
