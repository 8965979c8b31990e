// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.gallatec.ncee.R;

import java.util.List;

/** Runs insets animations on older platforms: the curve used and the progress dispatch. */
public final class InsetsAnimationUtils {
    /** The curve the keyboard shows with. */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    private InsetsAnimationUtils() {
    }

    /** Hands the frame insets to the insets animation callback of view and of each view below it. */
    public static void apply(View view, InsetsState insets, List animations) {
        Object callback = view.getTag(R.id.tag_window_insets_animation_callback);
        if (callback instanceof ObjectHolder2) {
            ((ObjectHolder2) callback).onProgress(insets, animations);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), insets, animations);
            }
        }
    }
}
