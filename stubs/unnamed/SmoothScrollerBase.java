// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A linear smooth scroller whose subclasses give the distance that brings a view into place along
 * each axis.
 */
public abstract class SmoothScrollerBase extends LinearSmoothScroller {
    public SmoothScrollerBase(Context context) {
        super(context);
    }

    public abstract int getHorizontalSnapOffset(View view, int snapPreference);

    public abstract int getVerticalSnapOffset(View view, int snapPreference);

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        return getHorizontalSnapOffset(view, snapPreference);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return getVerticalSnapOffset(view, snapPreference);
    }
}
