/*
 * Applies a loaded typeface to a TextView held through a weak reference. On API 28 and later, when
 * a weight was requested, it first derives a variant with that weight and italic style.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends FontLoadCallback {
    public final androidx.appcompat.widget.m helper;
    public final int fontWeight;
    public final WeakReference viewRef;
    public final int fontStyle;

    public TypefaceCallback(androidx.appcompat.widget.m helper, int fontWeight, int fontStyle, WeakReference viewRef) {
        this.helper = helper;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.viewRef = viewRef;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        Typeface typeface2;
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.fontWeight;
            typeface2 = typeface;
            // A weight of -1 means none was requested, so the loaded typeface is used as is.
            // Otherwise bit 2, Typeface.ITALIC, of fontStyle picks italic: weight 700 with style 2
            // calls TypefaceUtils.create(typeface, 700, true).
            if (weight != -1) {
                boolean italic = false;
                if ((this.fontStyle & 2) != 0) {
                    italic = true;
                }
                typeface2 = TypefaceUtils.create(typeface, weight, italic);
            }
        } else {
            typeface2 = typeface;
        }
        androidx.appcompat.widget.m helper = this.helper;
        // Nothing is stored or applied unless n is set on the helper.
        if (helper.n) {
            helper.l = typeface2;
            TextView textView = (TextView) this.viewRef.get();
            // A cleared reference means the view is gone, and the typeface is only kept on the
            // helper.
            if (textView != null) {
                // An attached view gets the change posted to its message queue; a detached one is
                // updated directly on the current thread.
                if (textView.isAttachedToWindow()) {
                    textView.post(new TaskRunnable2((byte) 0, helper.j, textView, typeface2));
                } else {
                    androidx.appcompat.widget.m.d(textView, typeface2, helper.j);
                }
            }
        }
    }
}
