/*
 * Abstract contract for a contextual action mode. Subclasses supply the title, subtitle, custom
 * view, menu and menu inflater, and they finish or invalidate the mode. The base class holds only
 * a caller-owned tag and two title-optional flags, and it has no code that reads or writes them.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {
    /**
     * Nothing in this class reads this field; it carries whatever object the caller attaches to
     * the mode.
     */
    public Object tag;
    public boolean titleOptional;
    // The title-optional hint a mode was last given, kept beside its view's own setting.
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setSubtitleRes(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean z);

    public abstract void setTitleRes(int i);
}
