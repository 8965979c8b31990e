// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with the fill colour, rounded by the shape's corner size.
 */
public class ShapedDrawable extends Drawable {
    /** The shape a drawable has before one is given. */
    public static final ShapeAppearance DEFAULTS = new ShapeAppearance();

    public final DrawableState drawableState = new DrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapedDrawable(ShapeAppearance shapeAppearance) {
        drawableState.shapeAppearanceModel = shapeAppearance != null ? shapeAppearance : DEFAULTS;
    }

    public final void setFillColor(ColorStateList fillColor) {
        if (drawableState.fillColor != fillColor) {
            drawableState.fillColor = fillColor;
            invalidateSelf();
        }
    }

    public final void setShapeAppearanceModel(ShapeAppearance shapeAppearance) {
        drawableState.shapeAppearanceModel = shapeAppearance;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        ColorStateList fill = drawableState.fillColor;
        if (fill == null) {
            return;
        }
        rect.set(getBounds());
        int color = fill.getColorForState(getState(), fill.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Math.round(android.graphics.Color.alpha(color) * drawableState.alpha / 255.0f));
        float radius = drawableState.shapeAppearanceModel.edge0.getCornerSize(rect);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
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

    /**
     * What the drawable draws: the fill colour, the shape and the alpha.
     */
    public static final class DrawableState {
        public ColorStateList fillColor;
        public ShapeAppearance shapeAppearanceModel;
        public int alpha = 255;
    }
}
