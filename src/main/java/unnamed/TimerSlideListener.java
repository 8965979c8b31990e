package unnamed;

import android.animation.Animator;

/**
 * Ends the millionaire question panel slide (ClickDispatcher case 25): the panel, now mostly off
 * screen, is tapped to bring it back (ClickDispatcher case 26).
 */
public final class TimerSlideListener implements Animator.AnimatorListener {
    public final TimerScreen owner;
    public final byte kind;

    public TimerSlideListener(TimerScreen owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.questionPanel.setOnClickListener(new ClickDispatcher(this, (byte) 26));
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
