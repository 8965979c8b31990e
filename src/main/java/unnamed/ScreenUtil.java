/*
 * Gives the system display density, the dp-to-pixel factor.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class ScreenUtil {

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
