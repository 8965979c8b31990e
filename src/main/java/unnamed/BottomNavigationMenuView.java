package unnamed;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity's action bar, looked up the first time it is needed.
 */
public final class BottomNavigationMenuView {
    public final AppCompatActivity activity;
    public ActionBar actionBar;

    public BottomNavigationMenuView(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void ensureInitialized() {
        if (actionBar == null) {
            actionBar = activity.getSupportActionBar();
        }
    }

    // The action bar's themed context, or the activity when it has no action bar.
    public final Context getThemedContext() {
        ensureInitialized();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }
}
