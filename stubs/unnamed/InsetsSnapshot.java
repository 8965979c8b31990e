// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.WindowInsets;

/** The window insets at one frame of an insets animation. */
public class InsetsSnapshot extends InsetsCompat {
    public InsetsSnapshot(WindowInsets platform) {
        super(platform);
    }
}
