package unnamed;

import android.os.Handler;

import com.zenvotro.svggraphics.SVGView;

import java.util.LinkedHashMap;

/**
 * Runs element animations together on one 50 ms tick. idle is true while the group is not
 * running; setting it stops the next tick. onFinished runs once the longest animation is done.
 */
public final class AnimatorGroup {
    public int duration;
    public boolean idle;
    public int elapsed;
    public Runnable onFinished;
    public LinkedHashMap animations;
    public Handler handler;
    public AnimationStepRunnable ticker;
    public SVGView view;

    public final void add(TouchState animation) {
        animations.put(animation, animation.view);
    }

    /**
     * Advances every animation by one tick and redraws the view; posts the next tick, or ends the
     * group when elapsed reaches duration.
     */
    public final void tick() {
        if (idle) {
            return;
        }
        elapsed += 50;
        for (Object animation : animations.keySet()) {
            ((TouchState) animation).step(elapsed);
        }
        if (view != null) {
            view.redraw(true);
        }
        if (elapsed >= duration) {
            idle = true;
            ticker = null;
            if (onFinished != null) {
                onFinished.run();
            }
        } else {
            handler.postDelayed(ticker, 50L);
        }
    }
}
