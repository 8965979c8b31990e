package unnamed;

import android.graphics.RectF;

/**
 * Rectangle fitting for laying SVG parts into boxes.
 */
public final class RectUtils {

    /**
     * Scales a width x height rectangle to fit inside a boxWidth x boxHeight box, keeping its
     * aspect ratio, and places it by align: 4 centres it in the box, any other value puts it at the
     * box's top-left (as TaskRecord.translate reads 8). The result is relative to the box's
     * top-left.
     */
    public static RectF fitRect(float width, float height, float boxWidth, float boxHeight, int align) {
        float scale = Math.min(boxWidth / width, boxHeight / height);
        float fittedWidth = width * scale;
        float fittedHeight = height * scale;
        float left = align == 4 ? (boxWidth - fittedWidth) / 2.0f : 0;
        float top = align == 4 ? (boxHeight - fittedHeight) / 2.0f : 0;
        return new RectF(left, top, left + fittedWidth, top + fittedHeight);
    }
}
