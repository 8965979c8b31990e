package unnamed;

import android.graphics.RectF;

/** The size of a shape's corner for given bounds. */
public interface CornerSizeProvider {
    float getCornerSize(RectF bounds);
}
