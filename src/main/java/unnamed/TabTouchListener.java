package unnamed;

import com.zenvotro.nicev.NiceTabView;

/**
 * Gestures of a NiceTabView (kind 3): a press marks the tab under the finger, a drag scrolls the
 * row, a tap selects the tab and tells tabChangedListener its index, and release clears the mark.
 */
public final class TabTouchListener implements TouchListener {
    public final byte kind;
    public final NiceTabView tabView;

    public TabTouchListener(NiceTabView tabView, byte kind) {
        this.kind = kind;
        this.tabView = tabView;
    }

    @Override
    public final void onTouchDown(float x, float y) {
        tabView.focusedTabIndex = tabView.tabAt(x, y);
        tabView.invalidate();
    }

    @Override
    public final void onDrag(float distanceX, float distanceY) {
        NiceTabView view = tabView;
        // The row follows the finger, kept within [0, contentWidth - width], as layoutTabs clamps it.
        view.scrollOffset = Math.max(0, Math.min(view.scrollOffset - distanceX, view.contentWidth - view.getWidth()));
        view.focusedTabIndex = -1;
        view.invalidate();
    }

    @Override
    public final void onSingleTap(float x, float y) {
        NiceTabView view = tabView;
        int index = view.tabAt(x, y);
        if (index < 0) {
            return;
        }
        view.setCurrentTabIndex(index);
        if (view.tabChangedListener != null) {
            view.tabChangedListener.accept(index);
        }
    }

    @Override
    public final void onTouchUp() {
        tabView.focusedTabIndex = -1;
        tabView.invalidate();
    }
}
