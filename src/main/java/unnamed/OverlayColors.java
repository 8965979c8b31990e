/*
 * Holds the alpha channel taken from a fixed packed ARGB colour constant.
 */
package unnamed;

import android.graphics.Color;

public abstract class OverlayColors {

    public static final int overlayAlpha = Color.alpha(-1728053248);
}
