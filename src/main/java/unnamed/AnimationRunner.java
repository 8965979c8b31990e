/*
 * Coordinates a group of view animations so they start and stop together. start2 walks the
 * listeners list, pushes the shared start delay, interpolator and update listener onto each
 * entry's view animator, then starts it; stop cancels each entry. The started flag makes each call
 * run once until the opposite call runs, so repeated start2 calls do not restart running
 * animations.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationRunner {
    public final UpdateListener updateListener = new UpdateListener(this);
    public final ArrayList listeners = new ArrayList();
    public Interpolator interpolator;
    /**
     * -1 means no delay was set; only values of zero or more are passed on.
     */
    public long startDelay = -1;
    public boolean started;
    public ViewAnimationListener2 updateCallback;

    public final void stop() {
        if (this.started) {
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((AnimatedView) arrayList.get(i)).cancel();
            }
            this.started = false;
        }
    }

    public final void start2() {
        if (!this.started) {
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                AnimatedView animatedView = (AnimatedView) arrayList.get(i);
                long delay = this.startDelay;
                if (delay >= 0) {
                    animatedView.setStartDelay(delay);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    // Entries hold their view through viewRef, so a view that is already gone is
                    // skipped here and again before starting.
                    View view = (View) animatedView.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                // updateListener is attached only when a callback was set, so entries get no
                // listener otherwise.
                if (this.updateCallback != null) {
                    animatedView.setListener(this.updateListener);
                }
                View animatedTarget = (View) animatedView.viewRef.get();
                if (animatedTarget != null) {
                    animatedTarget.animate().start();
                }
            }
            this.started = true;
        }
    }
}
