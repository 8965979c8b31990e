/*
 * Caches the width and ascent of a string for a badge, which it holds only weakly; measure fills
 * both values and clears needsMeasure.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
    public final TextPaint paint = new TextPaint(1);
    public final MeasureCallback callback=new MeasureCallback(this);
    public boolean needsMeasure = true; // flag to indicate text width needs remeasuring
    public float width;
    public float ascent;
    public WeakReference ownerRef;
    public TextAppearance listener;
    public TextWidthMeasurer(BadgeDrawable owner2) {
         ownerRef= new WeakReference(null);
        ownerRef = new WeakReference(owner2);
    }

    public final void measure(String text) {
        Paint paint=this.paint;
        // Null text counts as zero width and zero ascent instead of throwing.
        this.width=text==null?0.0f: paint.measureText((CharSequence)text,0,text.length());
        float ascent=0.0f;
        if(text!=null){
            // Font metrics report ascent as negative above the baseline, so abs turns it into a
            // positive height.
            ascent=java.lang.Math.abs(paint.getFontMetrics().ascent);
        }
        this.ascent=ascent;
        needsMeasure=false;
        return;
    }
}
