// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** A progress bar that can shrink away and grow back: value runs from 0 (hidden) to 1 (shown). */
public class ProgressView extends View {
    public final ValueAnimator animator = new ValueAnimator();
    public float value = 1.0f;
    public boolean running;

    public ProgressView(Context context) {
        super(context);
        this.animator.addUpdateListener(animation -> {
            this.value = (float) animation.getAnimatedValue();
            invalidate();
        });
    }
}
