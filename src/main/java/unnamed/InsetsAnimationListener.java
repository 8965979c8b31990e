/*
 * Drives one window-insets animation frame by frame. Each animator update sets the animation's
 * fraction and reads back the interpolated value. It then builds insets where the types in
 * typeMask move from the start insets toward the end insets, and all other types keep their start
 * values. The result goes to the view along with the animation. The insets builder is chosen by
 * SDK level.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final InsetsState startInsets;
    public final InsetsState endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(InsetsAnimation animation, InsetsState startInsets, InsetsState endInsets, int typeMask, View view) {
        super();
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        InsetsAnimationImpl impl = this.animation.impl;
        impl.setFraction(fraction);
        float interpolated = impl.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationUtils.interpolator;
        int sdk = Build.VERSION.SDK_INT;
        InsetsBuilder builder;
        if (sdk >= 34) {
            builder = new InsetsBuilderApi34(this.startInsets);
        } else if (sdk >= 30) {
            builder = new InsetsBuilderApi30(this.startInsets);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderApi29(this.startInsets);
        } else {
            builder = new InsetsBuilderBase(this.startInsets);
        }

        // Walk every inset type bit; animated types are interpolated towards the end insets.
        for (int type = 1; type <= 512; type <<= 1) {
            InsetsImpl startImpl = this.startInsets.impl;
            if ((this.typeMask & type) == 0) {
                builder.setInsets(type, startImpl.getInsets(type));
            } else {
                InsetValues start = startImpl.getInsets(type);
                InsetValues end = this.endInsets.impl.getInsets(type);
                // Each side is start minus end, scaled by the remaining fraction and rounded by
                // adding 0.5. Example: a top going from 100 to 0 at an interpolated 0.25 gives 100
                // * 0.75 + 0.5, truncated to 75, which is passed to inset.
                float remaining = 1.0F - interpolated;
                int left = (int) ((float) (start.left - end.left) * remaining + 0.5D);
                int top = (int) ((float) (start.top - end.top) * remaining + 0.5D);
                int right = (int) ((float) (start.right - end.right) * remaining + 0.5D);
                int bottom = (int) ((float) (start.bottom - end.bottom) * remaining + 0.5D);
                builder.setInsets(type, InsetsState.inset(start, left, top, right, bottom));
            }
        }

        InsetsState insets = builder.build();
        List animations = Collections.singletonList(this.animation);
        InsetsAnimationUtils.apply(this.view, insets, animations);
    }
}
