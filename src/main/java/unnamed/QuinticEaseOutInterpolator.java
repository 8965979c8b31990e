/*
 * Interpolator that computes (f-1)^5 + 1, a quintic ease-out, for every mode.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final byte mode;

    public QuinticEaseOutInterpolator(byte b) {
        this.mode = b;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            default:
                // For example, f=0.5 gives -0.03125+1 = 0.96875; f=0 gives 0 and f=1 gives 1.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
