/*
 * Keeps a view visually still while window insets animate, then eases it into its new place.
 * onPrepare records the view's screen Y before layout changes. onStart measures the new Y and
 * translates the view back by the difference. onProgress shrinks that translation to zero as an
 * animation with type-mask bit 8 advances, and onEnd clears any remaining translation.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ScrollTranslationListener extends ObjectHolder2 {
    public final View view;

    public final int[] location;

    public int startY;

    public int translationOffset;

    public ScrollTranslationListener(View view) {
        this.location = new int[2];
        this.view = view;
    }

    @Override  // ObjectHolder2
    public final void onEnd(InsetsAnimation animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override  // ObjectHolder2
    public final void onPrepare(InsetsAnimation animation) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        // startY must be captured here, before insets apply, because onStart compares against it.
        this.startY = location[1];
    }

    @Override  // ObjectHolder2
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List list) {
        for(Object _item : list) {
            InsetsAnimation animation = (InsetsAnimation)_item;
            if((animation.impl.typeMask() & 8) != 0) {
                // Only the first animation in the list with bit 8 set drives the translation.
                // Others leave the view untouched.
                this.view.setTranslationY(InterpolatorUtils.lerpInt(animation.impl.interpolatedFraction(), this.translationOffset, 0));
                return insets;
            }
        }
        return insets;
    }

    @Override  // ObjectHolder2
    public final TypedHolder2 onStart(InsetsAnimation animation, TypedHolder2 bounds) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int currentY = location[1];
        // Example: startY 1200 and currentY 900 give offset 300, so the view first draws where it
        // was and then slides 300 pixels up.
        this.translationOffset = this.startY - currentY;
        this.view.setTranslationY(((float)this.translationOffset));
        return bounds;
    }
}
