// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows and hides the player controls: the views it moves, whether the compact (minimal) layout is
 * in use and the state of the show/hide animation.
 */
public class ControlsAnimator {
    public final View controlView;
    public View centerControls;
    public View timeContainer;
    public View overflowShowButton;
    public View bottomBar;
    public View progressView;
    public View controlsBackground;
    public View topControls;
    public View minimalControls;
    public View extraControlsScrollView;
    public View basicControls;
    public boolean useMinimalMode;
    /** 0 shown, 1 hidden, 2 auto-hide pending, 3 hiding, 4 animating. */
    public int state;

    public ControlsAnimator(View controlView) {
        this.controlView = controlView;
    }

    /** The view width plus its side margins; 0 for no view. */
    public static int getViewWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Shows the minimal controls in minimal mode and the full ones otherwise. */
    public void applyMinimalMode() {
        if (this.minimalControls != null) {
            this.minimalControls.setVisibility(this.useMinimalMode ? View.VISIBLE : View.INVISIBLE);
        }
        if (this.centerControls != null) {
            this.centerControls.setVisibility(this.useMinimalMode ? View.INVISIBLE : View.VISIBLE);
        }
        if (this.bottomBar != null) {
            this.bottomBar.setVisibility(this.useMinimalMode ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** After a width change the extra controls are hidden again and the basic ones shown. */
    public void onWidthChanged() {
        if (this.extraControlsScrollView != null) {
            this.extraControlsScrollView.setVisibility(View.INVISIBLE);
        }
        if (this.basicControls != null) {
            this.basicControls.setVisibility(View.VISIBLE);
        }
        this.controlView.requestLayout();
    }
}
