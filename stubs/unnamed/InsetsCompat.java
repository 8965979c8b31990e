// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the compat layer passes them around: the platform insets it wraps. */
public class InsetsCompat {
    public final WindowInsets platform;

    public InsetsCompat(WindowInsets platform) {
        this.platform = platform;
    }

    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(insets);
    }

    public WindowInsets unwrap() {
        return this.platform;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        return ListUtils.areEqual(((InsetsCompat) obj).platform, this.platform);
    }

    @Override
    public int hashCode() {
        return this.platform == null ? 0 : this.platform.hashCode();
    }
}
