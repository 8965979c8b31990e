// Stand-in for a renamed androidx internal (a view's property animator) that AnimationRunner names:
// the view held weakly, its animator set up through it.
package unnamed;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class AnimatedView {
    public final WeakReference viewRef;

    public AnimatedView(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setStartDelay(long delay) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public final void setListener(Animator.AnimatorListener listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setListener(listener);
        }
    }
}
