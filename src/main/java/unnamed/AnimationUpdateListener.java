/*
 * Forwards each frame of a ValueAnimator to the owning ViewTransition. It passes the start and end
 * views with the animated fraction, so the transition can blend the two views on every tick.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewTransition owner;
    public final View startView;
    public final View endView;

    public AnimationUpdateListener(final ViewTransition owner, final View startView, final View endView) {
        this.owner = owner;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.owner.applyFraction(this.startView, this.endView, valueAnimator.getAnimatedFraction());
    }
}
