// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.animation.Interpolator;

/** The state of one insets animation: its types, progress, interpolator and duration. */
public class InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public InsetsAnimationImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getInterpolatedFraction() {
        return this.interpolator == null ? this.fraction : this.interpolator.getInterpolation(this.fraction);
    }

    public float interpolatedFraction() {
        return getInterpolatedFraction();
    }

    public int typeMask() {
        return this.typeMask;
    }
}
