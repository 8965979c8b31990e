// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.WindowInsets;

/**
 * Answers for window insets on platforms before 29: gesture and tappable insets are the system
 * window insets, and no stable insets are kept.
 */
public class WindowInsetsBaseImpl {
    public final InsetsHolder host;
    public final WindowInsets platformInsets;
    public InsetValues stableInsets;

    public WindowInsetsBaseImpl(InsetsHolder host, WindowInsets insets) {
        this.host = host;
        this.platformInsets = insets;
    }

    public void setStableInsets(InsetValues stableInsets) {
        this.stableInsets = stableInsets;
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.of(this.platformInsets.getSystemWindowInsetLeft(), this.platformInsets.getSystemWindowInsetTop(),
                this.platformInsets.getSystemWindowInsetRight(), this.platformInsets.getSystemWindowInsetBottom());
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    /** The insets less the given amounts on each side, never below zero. */
    public InsetsHolder inset(int left, int top, int right, int bottom) {
        InsetValues system = InsetsState.inset(getSystemWindowInsets(), left, top, right, bottom);
        return InsetsHolder.wrap(this.platformInsets.replaceSystemWindowInsets(system.left, system.top, system.right, system.bottom), null);
    }
}
