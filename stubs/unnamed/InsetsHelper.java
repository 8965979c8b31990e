// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class InsetsHelper {

    /** Asks the view to have its window insets applied again. */
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    /** Sets a view's window-insets listener. */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
