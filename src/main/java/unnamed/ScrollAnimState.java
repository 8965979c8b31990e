package unnamed;

import android.widget.ListView;

/**
 * An auto-scroll of a list while a drag rests near its edge, stepped each frame by
 * DispatchRunnable5 case 2 while animating is set.
 */
public final class ScrollAnimState {
    public final DrawableHost host;
    public final ScrollController controller;
    public final ListView recyclerView;
    public boolean animating;
    public boolean firstFrame = true;
    public boolean needsCancel = true;

    public ScrollAnimState(DrawableHost host, ListView list, ScrollController controller) {
        this.host = host;
        this.recyclerView = list;
        this.controller = controller;
    }

    /** The list can still move in the scroll's direction. */
    public final boolean isScrollable() {
        return recyclerView.canScrollList(controller.scale > 0.0f ? 1 : -1);
    }
}
