// Stand-in for a renamed androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Typeface;

/**
 * A font request's outcome under the name the font reply callbacks use: result 0 carries the
 * typeface, any other result is the failure code (-3 when no result came).
 */
public class LoadResult extends TypefaceResult {
    public LoadResult(Typeface typeface) {
        super(typeface);
    }

    public LoadResult(int result) {
        super(result);
    }
}
