// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.PorterDuff;

public final class TintedVectorDrawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
