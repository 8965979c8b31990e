/*
 * An action mode that shows its title, subtitle, custom view and menu on the action bar's toolbar
 * and forwards menu events to an ActionModeListener. The constructor makes this object the menu's
 * callback, so selections and menu changes come back to onMenuItemSelected and onMenuChanged.
 * finish and invalidate act only while the action bar's actionMode points at this instance. Once
 * finish clears the listener, selections return false and menu changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeWrapper implements ActionModeApi {
    public final Context context;
    public final ActionBarImpl actionBar;
    public final MenuBuilder2 menu;
    public ActionModeListener callback;
    public WeakReference customView;

    public ToolbarActionMode(ActionBarImpl toolbarActionBar, Context context, ActionModeListener actionModeListener) {
        this.actionBar = toolbarActionBar;
        this.context = context;
        this.callback = actionModeListener;
        MenuBuilder2 defaultMenu = new MenuBuilder2(context);
        defaultMenu.iconsVisible = true;
        this.menu = defaultMenu;
        defaultMenu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarImpl actionBarImpl = this.actionBar;
        // A mode that is no longer current does nothing, so a second finish does nothing.
        if (actionBarImpl.actionMode != this) {
            return;
        }
        // While the action bar is deferring, the mode and its listener are handed over for a later
        // onDestroyActionMode instead of being called now.
        if (actionBarImpl.deferring) {
            actionBarImpl.pendingMode = this;
            actionBarImpl.pendingCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // The listener is cleared only after it has been handed over or called, because both paths
        // still need it.
        this.callback = null;
        ActionBarImpl actionBarImpl2 = this.actionBar;
        actionBarImpl2.setActionModeVisible(false);
        actionBarImpl2.toolbar.closeMode();
        actionBarImpl2.overlayLayout.setHideOnContentScrollEnabled(actionBarImpl2.hideOnContentScroll);
        // Clearing actionMode last makes later finish and invalidate calls on this object return
        // early.
        actionBarImpl2.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            // This weak reference yields null once the view has been collected, and null is also
            // returned if no view was ever set.
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder2 menu, MenuItem item) {
        ActionModeListener actionModeListener = this.callback;
        if (actionModeListener != null) {
            // The listener's target must be a FragmentRegistry, or this cast throws.
            return ((FragmentRegistry) actionModeListener.target).onMenuItemClicked(this, item);
        }
        return false;
    }

    @Override
    public final MenuBuilder2 getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBar.toolbar.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBar.toolbar.getTitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBar.toolbar.isTitleOptional();
    }

    @Override
    public final void invalidate() {
        if (this.actionBar.actionMode == this) {
            MenuBuilder2 menuBuilder2 = this.menu;
            // startDispatch and stopDispatch bracket the rebuild, and finally makes sure the stop
            // runs even if onCreateActionMode throws.
            menuBuilder2.startDispatch();
            try {
                this.callback.onCreateActionMode(this, menuBuilder2);
            } finally {
                menuBuilder2.stopDispatch();
            }
        }
    }

    @Override
    public final void onMenuChanged(MenuBuilder2 menu) {
        // A null listener means finish has already run, so a menu change after that has no effect.
        if (this.callback == null) {
            return;
        }
        invalidate();
        this.actionBar.toolbar.showOverflowMenu();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBar.toolbar.setCustomView(view);
        // Only a weak reference is kept here, so this object does not by itself keep the view
        // alive.
        this.customView = new WeakReference(view);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        // The string is resolved through the action bar's context, not the context passed to this
        // object.
        setSubtitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBar.toolbar.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleRes(int resId) {
        setTitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionBar.toolbar.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The flag is stored in the inherited field and also sent to the toolbar, while
        // isTitleOptional reads only the toolbar.
        this.titleOptionalHint = z;
        this.actionBar.toolbar.setTitleOptional(z);
    }
}
