// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Typeface;

/**
 * Hears when a text appearance's font is ready, or that it could not be had.
 */
public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}
