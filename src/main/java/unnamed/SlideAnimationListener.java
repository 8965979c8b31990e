package unnamed;

import android.animation.Animator;

/**
 * Ends the fame game's question panel slide (ClickDispatcher case 14): the panel, now mostly off
 * screen, is tapped to bring it back (ClickDispatcher case 15).
 */
public final class SlideAnimationListener implements Animator.AnimatorListener {
    public final CountdownController owner;
    public final byte kind;

    public SlideAnimationListener(CountdownController owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.slidePanel.setOnClickListener(new ClickDispatcher(this, (byte) 15));
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
