// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.animation.Interpolator;

/**
 * A window-insets animation: which inset types it moves, its timing and its progress.
 */
public abstract class InsetsAnimationBase {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public abstract float getAlpha();

    public abstract long getDurationMillis();

    public abstract float getInterpolatedFraction();

    public abstract int getTypeMask();

    public abstract void setFraction(float fraction);
}
