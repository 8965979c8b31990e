// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets that a version-specific implementation answers for. */
public class InsetsHolder extends InsetsCompat {
    public InsetsHolder(WindowInsets platform) {
        super(platform);
    }

    public static InsetsHolder wrap(WindowInsets insets, View view) {
        return new InsetsHolder(insets);
    }
}
