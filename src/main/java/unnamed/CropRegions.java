/*
 * Holds two mutable rectangles, one for the crop area and one for the image.
 */
package unnamed;

import android.graphics.RectF;

public final class CropRegions {
    public RectF cropRect;
    public RectF imageRect;
}
