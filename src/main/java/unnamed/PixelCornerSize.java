/*
 * Supplies a fixed corner size in pixels and ignores the bounds passed to getCornerSize, with
 * equality on that float, a matching hash and a string such as 8.0px.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelCornerSize implements CornerSizeProvider {
    public final float pixels;

    public PixelCornerSize(float pixels) {
        this.pixels = pixels;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        return pixels;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PixelCornerSize)) return false;
        // Primitive == treats 0.0f and -0.0f as equal and never treats NaN as equal to itself,
        // unlike Float.equals.
        return pixels == ((PixelCornerSize) object).pixels;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(pixels)});
    }

    @Override
    public String toString() {
        return pixels + "px";
    }
}
