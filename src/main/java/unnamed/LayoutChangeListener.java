/*
 * Routes view layout changes to one of three targets chosen by the type byte. Type 0 reschedules a
 * carousel layout manager, type 1 repositions a SelectionDialog's popup window, and any other
 * value recomputes whether a ControlsAnimator should use minimal mode. The first two react only
 * when the view's width or height actually changed, while the third runs its fit check on every
 * layout pass. The carousel and controls cases hand their work to view.post rather than acting
 * inside the layout callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte type;
    public final Object target;

    public LayoutChangeListener(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9;
        switch (this.type) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // Compares the new width (right minus left) and height with the old ones, so a
                // pure move such as 0..100 becoming 50..150 is ignored.
                if (i3 - i == i7 - i5 && i4 - i2 == i8 - i6) {
                    return;
                }
                view.post(new PostedTask(carouselLayoutManager, (byte) 9));
                return;
            case 1:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                int i10 = selectionDialog.popupMargin;
                PopupWindow popupWindow = selectionDialog.popupWindow;
                if (i3 - i == i7 - i5 && i4 - i2 == i8 - i6) {
                    return;
                }
                if (popupWindow.isShowing()) {
                    selectionDialog.updatePopupSize();
                    // The offsets come from the dialog and popup sizes, e.g. dialog width 400,
                    // popup width 200 and margin 10 give x 190, and y is the popup height plus the
                    // margin, negated; the -1 width and height keep the size that updatePopupSize
                    // set.
                    popupWindow.update(view, selectionDialog.getWidth() - popupWindow.getWidth() - i10, -popupWindow.getHeight() - i10, -1, -1);
                    return;
                }
                return;
            default:
                ControlsAnimator controlsAnimator = (ControlsAnimator) this.target;
                View controlView = controlsAnimator.controlView;
                // Available space is the control view's size minus its own padding.
                int width = controlView.getWidth() - controlView.getPaddingLeft() - controlView.getPaddingRight();
                int height = controlView.getHeight() - controlView.getPaddingBottom() - controlView.getPaddingTop();
                View view2 = controlsAnimator.centerControls;
                int viewWidthWithMargins = ControlsAnimator.getViewWidthWithMargins(view2);
                int i11 = 0;
                if (view2 != null) {
                    int paddingLeft = view2.getPaddingLeft();
                    // Content width of the centre controls: the value from getViewWidthWithMargins
                    // minus their horizontal padding.
                    i9 = viewWidthWithMargins - (view2.getPaddingRight() + paddingLeft);
                } else {
                    i9 = viewWidthWithMargins;
                }
                int viewHeightWithMargins;
                if (view2 == null) {
                    viewHeightWithMargins = 0;
                } else {
                    viewHeightWithMargins = view2.getHeight();
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        viewHeightWithMargins += params.topMargin + params.bottomMargin;
                    }
                }
                if (view2 != null) {
                    int paddingTop = view2.getPaddingTop();
                    i11 = paddingTop + view2.getPaddingBottom();
                }
                // Centre controls' height plus vertical margins, minus vertical padding; 0 when
                // there are no centre controls.
                int i12 = viewHeightWithMargins - i11;
                int viewWidthWithMargins2 = ControlsAnimator.getViewWidthWithMargins(controlsAnimator.timeContainer) + ControlsAnimator.getViewWidthWithMargins(controlsAnimator.overflowShowButton);
                // The width needed is the wider of the centre controls and the time container plus
                // overflow button taken together.
                int max = Math.max(i9, viewWidthWithMargins2);
                View bottomBar = controlsAnimator.bottomBar;
                int bottomBarHeight;
                if (bottomBar == null) {
                    bottomBarHeight = 0;
                } else {
                    bottomBarHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        bottomBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Minimal mode when the controls no longer fit in the available space
                boolean z = width <= max || height <= i12 + (bottomBarHeight * 2);
                // A task is posted only when the mode flips, so repeated layouts in the same mode
                // queue nothing; e.g. 100 px of centre height and a 48 px bottom bar mean the view
                // needs more than 196 px of inner height, and more inner width than max, to leave
                // minimal mode.
                if (controlsAnimator.useMinimalMode != z) {
                    controlsAnimator.useMinimalMode = z;
                    view.post(new ControlsUpdateTask(controlsAnimator, (byte) 1));
                }
                // A width change while not in minimal mode posts the second kind of update;
                // height-only changes, or any change in minimal mode, post nothing here.
                boolean z2 = i3 - i != i7 - i5;
                if (controlsAnimator.useMinimalMode || !z2) {
                    return;
                }
                view.post(new ControlsUpdateTask(controlsAnimator, (byte) 2));
                return;
        }
    }
}
