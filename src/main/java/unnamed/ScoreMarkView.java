/*
 * Draws a rounded tile for a numbered item. The tile has a background in the attempted or
 * unattempted color, an optional lower band colored by the sign of score with a seconds label, an
 * optional focus outline, and the view's text or else its number. The constructor sets defaults
 * and then overrides them from NiceView styleable attributes, with dimensions scaled by display
 * density. Only setAttempted and setIsFocused invalidate; the other setters just store values, so
 * callers must trigger a redraw themselves.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;

public final class ScoreMarkView extends AppCompatTextView {
    /**
     * When true, onDraw paints the bottom band in correctColor or wrongColor and its label.
     */
    public boolean addMark;
    public boolean addTextToMark;
    public boolean attempted;
    public int attemptColor;
    public int correctColor;
    public final Paint fillPaint;
    /**
     * Stroke width of the focus outline; half of it also insets the drawing rect.
     */
    public int focusBorderSize;
    public int focusColor;
    public boolean isFocused;
    /**
     * Held in pixels; both the constructor and setMarkTextSize multiply by density.
     */
    public float markTextSize;
    public int number;
    public int radius;
    /**
     * Only its sign is used: above zero selects correctColor, zero or below selects wrongColor.
     */
    public float score;
    public final TextPaint textPaint;
    public int timeSpent;
    public int unattemptColor;
    public int wrongColor;

    @Override
    public final void onDraw(Canvas canvas) {
        // Views under 10 px in either dimension draw nothing, not even the superclass text, since
        // super.onDraw is never called.
        if (getWidth() < 10 || getHeight() < 10) {
            return;
        }
        // Insetting by half the border keeps the centered stroke inside the bounds; for example,
        // border 6 on a 100x80 view gives the rect (3,3,97,77).
        int i = this.focusBorderSize / 2;
        RectF rectF = new RectF(i, i, getWidth() - i, getHeight() - i);
        int i2 = this.attempted ? this.attemptColor : this.unattemptColor;
        if (!this.isFocused) {
            i2 = (this.attempted ? this.attemptColor : this.unattemptColor);
            DefaultConfig.getContrastColor(i2);
        }
        Paint.Style style = Paint.Style.FILL;
        Paint paint = this.fillPaint;
        paint.setStyle(style);
        paint.setColor(i2);
        int i3 = this.radius;
        canvas.drawRoundRect(rectF, i3, i3, paint);
        TextPaint textPaint = this.textPaint;
        if (this.addMark) {
            canvas.save();
            float height = rectF.height();
            Path path = new Path();
            // The band covers the lower 30%: its top is 0.7 times the height plus rect.top, so
            // height 74 with top 3 gives 54.8, and the bottom is 77.
            RectF rectF2 = new RectF(rectF.left, (height * 7.0f) / 10.0f, rectF.right, rectF.bottom);
            rectF2.top += rectF.top;
            path.addRect(rectF2, Path.Direction.CCW);
            // Clipping to the band and then redrawing the full rounded rect colors only the band,
            // keeping the rounded lower corners.
            canvas.clipPath(path);
            int i4 = this.score > 0.0f ? this.correctColor : this.wrongColor;
            paint.setStyle(style);
            paint.setColor(i4);
            int i5 = this.radius;
            canvas.drawRoundRect(rectF, i5, i5, paint);
            // Restoring removes the clip before the outline and the main label are drawn.
            canvas.restore();
            int contrastColor = DefaultConfig.getContrastColor(i4);
            String obj = ViewStringUtils.appendIntAndString(new StringBuilder(), this.timeSpent, "s");
            textPaint.setTextSize(this.markTextSize);
            // The band label uses a color contrasting with the band color.
            textPaint.setColor(contrastColor);
            // With addTextToMark false the band is drawn without a label, but the text paint has
            // still been changed.
            if (this.addTextToMark) {
                ResourceColors.drawText(canvas, obj, textPaint, rectF2, null);
            }
        }
        // Drawn after the band, so the outline lies on top of it.
        if (this.isFocused) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.focusColor);
            paint.setStrokeWidth(this.focusBorderSize);
            int i6 = this.radius;
            canvas.drawRoundRect(rectF, i6, i6, paint);
        }
        textPaint.setTypeface(getTypeface());
        // Main text uses focusColor when focused, otherwise a contrast of the background color.
        textPaint.setColor(this.isFocused ? this.focusColor : DefaultConfig.getContrastColor(this.attempted ? this.attemptColor : this.unattemptColor));
        textPaint.setTextSize(getTextSize());
        String obj2 = getText().toString();
        // Empty text falls back to the number, so a number-only tile needs no setText.
        if (obj2 == null || obj2.length() == 0) {
            obj2 = ViewStringUtils.appendIntAndString(new StringBuilder(), this.number, "");
        }
        ResourceColors.drawText(canvas, obj2, textPaint, rectF, null);
    }

    public void setAddMark(boolean z) {
        this.addMark = z;
    }

    public void setAddTextToMark(boolean z) {
        this.addTextToMark = z;
    }

    public void setAttemptColor(int i) {
        this.attemptColor = i;
    }

    /**
     * Together with setIsFocused, the only setter that triggers a redraw.
     */
    public void setAttempted(boolean z) {
        this.attempted = z;
        invalidate();
    }

    public void setCorrectColor(int i) {
        this.correctColor = i;
    }

    /**
     * Stored as given, in pixels, without the density scaling the constructor applies.
     */
    public void setFocusBorderSize(int i) {
        this.focusBorderSize = i;
    }

    public void setFocusColor(int i) {
        this.focusColor = i;
    }

    public void setIsFocused(boolean z) {
        this.isFocused = z;
        invalidate();
    }

    public void setMarkTextSize(float f) {
        // Multiplies by display density, so 12 at density 2.0 stores 24; each call starts from the
        // new value, not the stored one.
        this.markTextSize = f * getContext().getResources().getDisplayMetrics().density;
    }

    public void setNumber(int i) {
        this.number = i;
    }

    public void setRadius(int i) {
        // Stored as given, in pixels, unscaled.
        this.radius = i;
    }

    public void setScore(float f) {
        this.score = f;
    }

    public void setTimeSpent(int i) {
        this.timeSpent = i;
    }

    public void setUnattemptColor(int i) {
        this.unattemptColor = i;
    }

    public void setWrongColor(int i) {
        this.wrongColor = i;
    }

    public int getAttemptColor() {
        return this.attemptColor;
    }

    public boolean getAttempted() {
        return this.attempted;
    }

    public int getCorrectColor() {
        return this.correctColor;
    }

    public int getFocusBorderSize() {
        return this.focusBorderSize;
    }

    public int getFocusColor() {
        return this.focusColor;
    }

    public boolean getIsFocused() {
        return this.isFocused;
    }

    public float getMarkTextSize() {
        return this.markTextSize;
    }

    public int getNumber() {
        return this.number;
    }

    public int getRadius() {
        return this.radius;
    }

    public float getScore() {
        return this.score;
    }

    public int getTimeSpent() {
        return this.timeSpent;
    }

    public int getUnattemptColor() {
        return this.unattemptColor;
    }

    public int getWrongColor() {
        return this.wrongColor;
    }

    public ScoreMarkView(Context context) {
        super(context, null, 0);
        this.radius = 4;
        this.focusBorderSize = 6;
        this.focusColor = Color.parseColor("#F0F8FF");
        this.attemptColor = Color.parseColor("#F0F8FF");
        this.unattemptColor = Color.parseColor("#F5F5F5");
        this.addMark = false;
        this.addTextToMark = true;
        this.isFocused = false;
        this.attempted = false;
        this.markTextSize = 10.0f;
        this.correctColor = Color.parseColor("#388E3C");
        this.wrongColor = Color.parseColor("#E64A19");
        float f = getContext().getResources().getDisplayMetrics().density;
        // With a null attribute set and zero default styles, values come only from the context's
        // theme; otherwise the hard-coded defaults stay.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(null, R.styleable.NiceView, 0, 0);
        try {
            this.focusColor = obtainStyledAttributes.getColor(13, this.focusColor);
            this.attemptColor = obtainStyledAttributes.getColor(2, this.attemptColor);
            this.unattemptColor = obtainStyledAttributes.getColor(35, this.unattemptColor);
            this.correctColor = obtainStyledAttributes.getColor(6, this.correctColor);
            this.wrongColor = obtainStyledAttributes.getColor(39, this.wrongColor);
            // Defaults are converted to pixels first, so radius 4 at density 3 gives 12 unless the
            // attribute is set.
            this.radius = (int) obtainStyledAttributes.getDimension(8, this.radius * f);
            this.focusBorderSize = (int) obtainStyledAttributes.getDimension(26, this.focusBorderSize * f);
        } finally {
            // Recycling in finally releases the array even if a read throws.
            obtainStyledAttributes.recycle();
        }
        // Scales the 10 set above once, giving 20 at density 2.
        this.markTextSize *= f;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        this.fillPaint = paint;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(style);
        this.textPaint = textPaint;
    }
}
