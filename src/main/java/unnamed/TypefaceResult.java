package unnamed;

import android.graphics.Typeface;

/**
 * Outcome of a font request: result 0 carries the loaded typeface, any other result is the
 * failure code and leaves typeface null.
 */
public class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
