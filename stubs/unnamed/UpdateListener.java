// Stand-in for a renamed androidx internal that AnimationRunner names: tells the runner's callback
// when the first animation starts and when all of them have ended, then marks the runner stopped.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class UpdateListener extends AnimatorListenerAdapter {
    public final AnimationRunner runner;
    public boolean started;
    public int ended;

    public UpdateListener(AnimationRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.started) {
            return;
        }
        this.started = true;
        if (this.runner.updateCallback != null) {
            this.runner.updateCallback.onAnimationStart(null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int count = ++this.ended;
        if (count == this.runner.listeners.size()) {
            if (this.runner.updateCallback != null) {
                this.runner.updateCallback.onAnimationEnd(null);
            }
            this.ended = 0;
            this.started = false;
            this.runner.started = false;
        }
    }
}
