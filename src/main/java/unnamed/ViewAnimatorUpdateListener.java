/*
 * Animator listener that applies each animated value to the host's view, choosing the property by
 * kind.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final AnimationHost host;

    public ViewAnimatorUpdateListener(AnimationHost owner, byte kind) {
        this.kind = kind;
        this.host = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.kind;
        AnimationHost owner = this.host;
        // Kind 0 sets alpha and kind 1 both scales from a Float; kind 2 and every other kind set
        // translationY from an Integer, so the animator must produce the matching type or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                owner.view.setAlpha(floatValue);
                break;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                owner.view.setScaleX(floatValue2);
                // X and Y get the same value, so 0.5 halves the view in both directions.
                owner.view.setScaleY(floatValue2);
                break;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                owner.view.setTranslationY(intValue);
                break;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                owner.view.setTranslationY(intValue2);
                break;
        }
    }
}
