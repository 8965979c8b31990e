// Stand-in for a renamed androidx.core internal (WindowCompat's versioned parts) that the decompiled copies name; only the members they call.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class p1 {
    /** Android 15 and later: whether the window's content fits inside the system bars. */
    public static void e(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** Android 11 to 14: the same. */
    public static void d(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
