package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode drawn by an ActionBarContextView. Menu events go to the StudyPresenter callback.
 */
public final class ActionModeImpl extends ActionModeWrapper implements MenuCallback {
    public Context context;
    public ActionBarContextView actionBarContextView;
    public StudyPresenter callback;
    /**
     * Held weakly so the mode does not keep a replaced view alive.
     */
    public WeakReference customViewRef;
    public boolean finished;
    public ConfigType menuBuilder;

    // Finish this mode once and notify the callback.
    @Override
    public final void finish() {
        // Guards against repeat calls, so onDestroyMode runs at most once.
        if (this.finished) {
            // Ignore repeated calls to finish().
            return;
        }
        this.finished = true;
        this.callback.onDestroyMode(this);
    }

    // Return the custom view previously set, if any.
    @Override
    public final View getCustomView() {
        WeakReference reference = this.customViewRef;
        return reference != null ? (View) reference.get() : null;
    }

    @Override
    public final boolean onActionItemClicked(ConfigType menuItemImpl, MenuItem item) {
        // Clicks are forwarded to the callback's delegate, which decides whether they were
        // handled.
        return ((FragmentRegistry) this.callback.delegate).onMenuItemClicked(this, item);
    }

    // Return the current menu for this mode.
    @Override
    public final ConfigType getMenu() {
        return this.menuBuilder;
    }

    // Return a MenuInflater to inflate menu XML resources into the mode.
    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, using the context view's context.
        return new SupportMenuInflater(this.actionBarContextView.getContext());
    }

    // Return the subtitle set in this mode.
    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarContextView.getSubtitle();
    }

    // Return the title set in this mode.
    @Override
    public final CharSequence getTitle() {
        return this.actionBarContextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Re-runs the prepare callback on the same menu builder.
        this.callback.onPrepareMode(this, this.menuBuilder);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarContextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarContextView.setCustomView(view);
        // A null view also clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    // Invalidate the menu and show the overflow menu.
    @Override
    public final void invalidateAndShowOverflowMenu(ConfigType menu) {
        this.invalidate();
        this.actionBarContextView.showOverflowMenu();
    }

    // Set the action bar subtitle to the given resource ID.
    @Override
    public final void setSubtitleRes(int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    // Set the action bar subtitle to the given character sequence.
    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarContextView.setSubtitle(subtitle);
    }

    // Set the action bar title to the given resource ID.
    @Override
    public final void setTitleRes(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    // Set the action bar title to the given character sequence.
    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarContextView.setTitle(title);
    }

    // Set whether the title should be optional in this mode.
    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // The hint field is kept in step with the view, although isTitleOptional reads the view.
        this.titleOptionalHint = titleOptional;
        this.actionBarContextView.setTitleOptional(titleOptional);
    }
}
