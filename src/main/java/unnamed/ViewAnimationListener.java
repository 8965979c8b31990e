/*
 * Drives the show and hide steps of a ControlsAnimator from animator callbacks, with the action
 * byte picking the work on start and on end. Action 0 animates the progress view to 0 and hides
 * the control groups at the end, while 1 shows them and animates it to 1. Actions 2 and 3 set
 * state 4 while running and 0 at the end. Action 4 reveals the extra panel on start and hides the
 * basic controls at the end, 5 does the reverse, and other values show the basic controls on
 * start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener extends AnimatorListenerAdapter
{
	/**
	 * Fixed at construction and used as the branch key in both callbacks.
	 */
	public final byte action;
    public final ControlsAnimator target;

    public ViewAnimationListener(ControlsAnimator target, byte action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.action) {
            case 0:
                ControlsAnimator target = this.target;
                // Only a ProgressView is animated, and in minimal mode the progress animation is
                // skipped.
                if (!(target.progressView instanceof ProgressView) || target.useMinimalMode) {
                    return;
                }
                ProgressView progressView = (ProgressView) target.progressView;
                ValueAnimator valueAnimator = progressView.animator;
                // If animation is already running, stop it
                if (valueAnimator.isStarted()) {
                    valueAnimator.cancel();
                }
                // Starts from the current value, so an interrupted animation goes on without a
                // jump, e.g. from 0.6 down to 0 over 250 ms.
                valueAnimator.setFloatValues(progressView.value, 0.0f);
                valueAnimator.setDuration(250L);
                valueAnimator.start();
                break;
            case 1:
                ControlsAnimator shownTarget = this.target;
                if (shownTarget.controlsBackground != null) {
                    shownTarget.controlsBackground.setVisibility(View.VISIBLE);
                }
                if (shownTarget.topControls != null) {
                    shownTarget.topControls.setVisibility(View.VISIBLE);
                }
                if (shownTarget.centerControls != null) {
                    shownTarget.centerControls.setVisibility(View.VISIBLE);
                }
                if (shownTarget.minimalControls != null) {
                    // Minimal controls show only in minimal mode; INVISIBLE keeps their layout
                    // space.
                    shownTarget.minimalControls.setVisibility(shownTarget.useMinimalMode ? View.VISIBLE : View.INVISIBLE);
                }
                if (!(shownTarget.progressView instanceof ProgressView) || shownTarget.useMinimalMode) {
                    return;
                }
                ProgressView shownProgressView = (ProgressView) shownTarget.progressView;
                ValueAnimator showAnimator = shownProgressView.animator;
                // If animation is already running, stop it
                if (showAnimator.isStarted()) {
                    showAnimator.cancel();
                }
                // Clears the running flag before the animation toward 1 begins.
                shownProgressView.running = false;
                showAnimator.setFloatValues(shownProgressView.value, 1.0f);
                showAnimator.setDuration(250L);
                showAnimator.start();
                break;
            case 3:
                // Actions 2 and 3 match: state 4 while the animation runs, state 0 once it ends.
                this.target.setState(4);
                break;
            case 2:
                this.target.setState(4);
                break;
            case 4: {
                View extraControlsScrollView = this.target.extraControlsScrollView;
                if (extraControlsScrollView != null) {
                    extraControlsScrollView.setVisibility(View.VISIBLE);
                    // Shifts the panel right by its own width and scrolls by the same amount, so
                    // it starts fully offset before it is shown.
                    extraControlsScrollView.setTranslationX(extraControlsScrollView.getWidth());
                    extraControlsScrollView.scrollTo(extraControlsScrollView.getWidth(), 0);
                }
                break;
            }
            default: {
                View basicControls = this.target.basicControls;
                if (basicControls != null) {
                    basicControls.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                ControlsAnimator target = this.target;
                if (target.controlsBackground != null) {
                    // Hiding uses INVISIBLE, not GONE, so the control groups keep their layout
                    // size.
                    target.controlsBackground.setVisibility(View.INVISIBLE);
                }
                if (target.topControls != null) {
                    target.topControls.setVisibility(View.INVISIBLE);
                }
                if (target.centerControls != null) {
                    target.centerControls.setVisibility(View.INVISIBLE);
                }
                if (target.minimalControls != null) {
                    target.minimalControls.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                this.target.setState(0);
                break;
            case 2:
                this.target.setState(0);
                break;
            case 4: {
                View basicControls = this.target.basicControls;
                if (basicControls != null) {
                    basicControls.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 5: {
                View extraControlsScrollView = this.target.extraControlsScrollView;
                if (extraControlsScrollView != null) {
                    // Action 5 hides the extra panel once its animation finishes.
                    extraControlsScrollView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            default:
                // Action 1 and any unlisted action reach only the adapter's empty default.
                super.onAnimationEnd(animator);
                break;
        }
    }
}
