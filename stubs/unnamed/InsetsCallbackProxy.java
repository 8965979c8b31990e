// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Hands the platform's insets animations to a holder's callback; the insets pass on unchanged.
 */
public final class InsetsCallbackProxy extends WindowInsetsAnimation.Callback {
    public final ObjectHolder2 callback;

    public InsetsCallbackProxy(ObjectHolder2 callback) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.callback = callback;
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        return insets;
    }
}
