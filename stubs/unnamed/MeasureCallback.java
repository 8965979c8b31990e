// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A text measurer's font callback: a new font makes the measured width stale and redraws the
 * owner.
 */
public class MeasureCallback extends FontCallback {
    public final TextWidthMeasurer measurer;

    public MeasureCallback(TextWidthMeasurer measurer) {
        this.measurer = measurer;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (fontResolvedSynchronously) {
            return;
        }
        measurer.needsMeasure = true;
        Drawable owner = (Drawable) measurer.ownerRef.get();
        if (owner != null) {
            owner.invalidateSelf();
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        measurer.needsMeasure = true;
    }
}
