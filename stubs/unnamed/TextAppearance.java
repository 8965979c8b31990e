// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A text appearance style read once: size, style, colour and shadow.
 */
public class TextAppearance {
    private static final int[] ATTRS = {
            android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius};

    public final float textSize;
    public final int textStyle;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, ATTRS);
        textSize = a.getDimension(0, 0.0f);
        textStyle = a.getInt(1, Typeface.NORMAL);
        textColor = a.getColorStateList(2);
        shadowColor = a.getColorStateList(3);
        shadowDx = a.getFloat(4, 0.0f);
        shadowDy = a.getFloat(5, 0.0f);
        shadowRadius = a.getFloat(6, 0.0f);
        a.recycle();
    }

    /**
     * Sets the paint's size and typeface from this appearance and tells callback the font is ready.
     */
    public final void applyTo(Context context, TextPaint paint, FontCallback callback) {
        Typeface typeface = Typeface.create(Typeface.DEFAULT, textStyle);
        paint.setTypeface(typeface);
        if (textSize > 0.0f) {
            paint.setTextSize(textSize);
        }
        if (callback != null) {
            callback.onFontRetrieved(typeface, true);
        }
    }
}
