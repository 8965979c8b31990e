package unnamed;

import android.graphics.Typeface;

/** Text that is drawn once its typeface has loaded (DispatchTask kind 21). */
public interface TypefaceTarget {
    void loadText(Typeface typeface);
}
