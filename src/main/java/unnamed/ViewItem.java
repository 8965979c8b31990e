package unnamed;

import android.view.View;

/** One view of a ViewGroupHolder with the listener told when it is detached. */
public final class ViewItem {
    public final View view;
    public ViewListener listener;
    public Object owner;
    public boolean detached;

    public ViewItem(View view, ViewListener listener, Object owner) {
        this.view = view;
        this.listener = listener;
        this.owner = owner;
    }

    public final void setDetached(boolean detached) {
        this.detached = detached;
    }
}
