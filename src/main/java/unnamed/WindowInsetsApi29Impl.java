/*
 * Adds to the base inset wrapper lazily cached system-gesture, mandatory-system-gesture and
 * tappable-element insets read from the wrapped platform WindowInsets. Each getter converts the
 * platform value through InsetValues.fromPlatform on its first call and returns the cached value
 * after that. setStableInsets ignores its argument, and inset wraps the platform's inset result in
 * a new holder.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi29Impl extends WindowInsetsBaseImpl {
    /**
     * A null field means the value has not been read yet; the matching getter fills it on its
     * first call.
     */
    public InsetValues systemGestureInsets = null;
    public InsetValues mandatorySystemGestureInsets = null;
    public InsetValues tappableElementInsets = null;

    public WindowInsetsApi29Impl(InsetsHolder host, WindowInsets insets) { super(host, insets); }

    @Override public void setStableInsets(InsetValues stableInsets) {}

    @Override public InsetValues getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) this.mandatorySystemGestureInsets = InsetValues.fromPlatform(platformInsets.getMandatorySystemGestureInsets());

        return this.mandatorySystemGestureInsets;
    }

    @Override public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsets == null) this.systemGestureInsets = InsetValues.fromPlatform(platformInsets.getSystemGestureInsets());

        return this.systemGestureInsets;
    }

    @Override public InsetValues getTappableElementInsets() {
        if (this.tappableElementInsets == null) this.tappableElementInsets = InsetValues.fromPlatform(platformInsets.getTappableElementInsets());

        return this.tappableElementInsets;
    }

    /**
     * The result wraps the new WindowInsets returned by the platform, so insets cached on this
     * instance are not carried over.
     */
    @Override public InsetsHolder inset(int left, int top, int right, int bottom) { return InsetsHolder.wrap(platformInsets.inset(left, top, right, bottom), null); }
}
