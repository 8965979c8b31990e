/*
 * Smooth scroller whose hooks give zero snap offsets on both axes and no scroll vector for any
 * position, so none of them steers the scroll.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class NoOpSmoothScroller extends SmoothScrollerBase {
    @Override
    public final int getHorizontalSnapOffset(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int getVerticalSnapOffset(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        return null;
    }

    public NoOpSmoothScroller(Context context) {
        super(context);
    }
}
