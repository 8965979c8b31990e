// Stand-in for a renamed androidx.core internal (ViewCompat) that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class rl2 {
    /** Views' property animators, by view. */
    public static final WeakHashMap a = new WeakHashMap();

    /** Sets a view's accessibility delegate. */
    public static void o(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
