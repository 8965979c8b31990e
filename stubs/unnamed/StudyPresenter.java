// Stand-in for a renamed internal that the decompiled copies name (a Firebase graph factory, and an appcompat action-mode callback); only the members they call.
package unnamed;

import android.view.Menu;

/**
 * Kinds 22 and 23 make a Firebase sessions component from two providers (first, second); that
 * component is not rebuilt here. As an action mode's callback (its delegate set), it keeps
 * the mode and menu last prepared, until that mode is destroyed; item clicks go to the delegate.
 */
public final class StudyPresenter implements Factory {
    public final byte kind;
    public final Object first;
    public final Object second;
    public Object delegate;
    public ActionModeWrapper mode;
    public Menu menu;

    public StudyPresenter(Object first, Object second, byte kind, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        throw new UnsupportedOperationException("No Firebase component " + this.kind);
    }

    public final void onPrepareMode(ActionModeWrapper mode, Menu menu) {
        this.mode = mode;
        this.menu = menu;
    }

    public final void onDestroyMode(ActionModeWrapper mode) {
        if (this.mode == mode) {
            this.mode = null;
            this.menu = null;
        }
    }
}
