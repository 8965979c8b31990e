/*
 * Responds to a callback about one DrawInputView inside a DrawGroupView; the action byte fixed at
 * construction chooses the response. It can move focus to that view, report a pen-up with the
 * view's index, or forward the view to the group's menu listener. It reads and writes the group's
 * fields directly, so the focused view is state held by the group.
 */
package unnamed;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;

public final class DrawViewListener implements Callback {
    public final byte action;
    public final DrawGroupView group;

    public DrawViewListener(DrawGroupView group, byte action) {
        this.action = action;
        this.group = group;
    }

    @Override
    public void onResult(Object view) {
        byte action2 = action;
        DrawGroupView group2 = group;
        // The result must be a DrawInputView, or the cast throws ClassCastException.
        DrawInputView view2 = (DrawInputView) view;
        switch (action2) {
            case 0:
                int i = DrawGroupView.DEFAULT_FLAGS;
                DrawInputView focusedView = group2.focusedView;
                // Action 0: if the view already has focus nothing changes. Otherwise the old
                // focused view loses focus and redraws, the new view gains focus and redraws, and
                // only then does the group record it.
                if (focusedView != view2) {
                    if (!(focusedView == null)) {
                        focusedView.setEnableFocus(false);
                        group2.focusedView.redrawBitmap(true);
                    }
                    view2.setEnableFocus(true);
                    view2.redrawBitmap(true);
                    group2.focusedView = view2;
                    return;
                }
                return;
            case 1:
                int i2 = DrawGroupView.DEFAULT_FLAGS;
                // Action 1: the index comes from drawViews.indexOf, so a view not in that list is
                // reported with -1. Nothing happens when no listener is set.
                PenUpListener penUpListener = group2.onPenUpListener;
                if (!(penUpListener == null)) {
                    penUpListener.onPenUp(view2, group2.drawViews.indexOf(view2));
                    return;
                }
                return;
            default:
                int i4 = DrawGroupView.DEFAULT_FLAGS;
                // Any other action forwards the view to the menu click listener, if one is set.
                Callback menuListener = group2.onMenuClickListener;
                if (!(menuListener == null)) {
                    menuListener.onResult(view2);
                    return;
                }
                return;
        }
    }
}
