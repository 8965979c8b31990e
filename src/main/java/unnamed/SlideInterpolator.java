package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The material motion curves: kind 0 eases out (linear out, slow in), 1 eases in (fast out,
 * linear in), 2 eases in and out (fast out, slow in).
 */
public final class SlideInterpolator implements Interpolator {
    public final byte kind;
    public final Interpolator curve;

    public SlideInterpolator(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                curve = new LinearOutSlowInInterpolator();
                break;
            case 1:
                curve = new FastOutLinearInInterpolator();
                break;
            default:
                curve = new FastOutSlowInInterpolator();
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
