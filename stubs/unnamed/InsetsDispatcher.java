// Stand-in for a renamed androidx.core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks a view to have window insets applied again. */
public final class InsetsDispatcher {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
