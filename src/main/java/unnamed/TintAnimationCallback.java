/*
 * Applies the owner's tint to an animated drawable: at start it sets one color resolved from the
 * owner's current drawable state, and at end it sets the full color state list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

    public final ConnectionHolder holder;

    public TintAnimationCallback(ConnectionHolder connectionHolder) {
        this.holder = connectionHolder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.holder.owner.tintList;
        // Without a tint list the drawable's tint is left as it is.
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ConnectionHolder connectionHolder = this.holder;
        ConnectionOwner connectionOwner = connectionHolder.owner;
        ColorStateList colorStateList = connectionOwner.tintList;
        if (colorStateList != null) {
            // Falls back to the list's default color when no entry matches the owner's
            // drawableState.
            drawable.setTint(colorStateList.getColorForState(connectionOwner.drawableState, colorStateList.getDefaultColor()));
        }
    }
}
