// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.animation.Interpolator;

/** An animation of some window insets types (the IME, the system bars). */
public final class InsetsAnimation {
    public final InsetsAnimationImpl impl;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.impl = new InsetsAnimationImpl(typeMask, interpolator, durationMillis);
    }
}
