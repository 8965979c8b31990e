/*
 * Listens to a RecyclerView item's move animation and restores the view's state when it stops. A
 * cancelled animation resets any translation axis that was animated. When the animation ends, the
 * listener detaches itself and reports the holder as finished. It then removes the holder from the
 * dispatcher's moveAnimations and asks the dispatcher to finish if nothing is left.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Listener for a view holder's move animation: clears the translation when the
 * animation is cancelled and reports the holder as finished when it ends.
 */
public final class TranslationResetListener extends AnimatorListenerAdapter {

    public final AnimationDispatcher adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public final int resetX;
    public final View view;
    public final int resetY;
    public final ViewPropertyAnimator animator;

    public TranslationResetListener(AnimationDispatcher adapter, RecyclerView.ViewHolder viewHolder, int resetX, View view, int resetY, ViewPropertyAnimator animator) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.resetX = resetX;
        this.view = view;
        this.resetY = resetY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // An axis is reset only when its recorded offset is non-zero; a zero offset means that
        // axis was not moved.
        if (resetX != 0) {
            view.setTranslationX(0);
        }
        if (resetY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The listener is detached first, so later runs of the same ViewPropertyAnimator do not
        // call back here.
        animator.setListener(null);
        adapter.dispatchAnimationFinished(viewHolder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone runs, so that check no
        // longer counts it.
        adapter.moveAnimations.remove(viewHolder);
        adapter.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        adapter.getClass();
    }

}
