// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package com.google.android.material.focus;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import unnamed.FocusRingState;

/**
 * Draws the ring its FocusRingState describes: the fill, then the stroke, round the bounds with
 * the state's corner radius. Values the state leaves unset are not drawn.
 */
public class FocusRingDrawable extends Drawable {
    /** The state set a new FocusRingState starts with. */
    public static final int[] D = new int[0];

    public final FocusRingState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int alpha = 255;

    public FocusRingDrawable(FocusRingState state, Resources resources) {
        this.state = state;
        if (state.bounds != null) {
            setBounds(state.bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float radius = Float.isNaN(state.cornerRadius) ? 0.0f : state.cornerRadius;
        if (state.fillColor != Integer.MIN_VALUE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(state.fillColor);
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (state.strokeColor != Integer.MIN_VALUE && !Float.isNaN(state.strokeWidth)) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(state.strokeColor);
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            float inset = state.strokeWidth / 2.0f;
            rect.inset(inset, inset);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
