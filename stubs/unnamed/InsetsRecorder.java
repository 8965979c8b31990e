// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Remembers the last window insets each view was given. */
public final class InsetsRecorder {
    public static final WeakHashMap lastInsets = new WeakHashMap();

    private InsetsRecorder() {
    }

    public static void record(WindowInsets insets, View view) {
        lastInsets.put(view, insets);
    }
}
