package unnamed;

import android.graphics.RectF;

/**
 * Rectangle fitting for laying SVG parts into boxes.
 */
public final class RectUtils {

    /**
     * Scales a width x height rectangle to fit inside a boxWidth x boxHeight box, keeping its
     * aspect ratio, and places it by align: 0 to 8 read across the rows of a 3x3 grid, so 0 is
     * top-left, 4 the centre and 8 bottom-right. The result is relative to the box's top-left.
     */
    public static RectF fitRect(float width, float height, float boxWidth, float boxHeight, int align) {
        float scale = Math.min(boxWidth / width, boxHeight / height);
        float fittedWidth = width * scale;
        float fittedHeight = height * scale;
        float left = (boxWidth - fittedWidth) * (align % 3) / 2.0f;
        float top = (boxHeight - fittedHeight) * (align / 3) / 2.0f;
        return new RectF(left, top, left + fittedWidth, top + fittedHeight);
    }
}
