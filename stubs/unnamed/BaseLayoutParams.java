// Stand-in for a renamed flexbox layout-params base that the decompiled copies name: RecyclerView's
// layout params (margins, width, height) plus the flex-item members FlexLayoutParams does not define.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLayoutParams extends RecyclerView.LayoutParams {

    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setMinHeight(int minHeight);

    public abstract void setMinWidth(int minWidth);

    public abstract int getMarginBottom();

    public abstract int getMarginLeft();

    public abstract int getMarginTop();

    public abstract int getMarginRight();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** A child has no direction, wrap or content alignment of its own: the defaults (row, no wrap, start). */
    public int getFlexDirection() {
        return 0;
    }

    public int getFlexWrap() {
        return 0;
    }

    public int getAlignContent() {
        return 0;
    }

    /** No fixed basis: -1, so the percent basis or the size applies. */
    public int getFlexBasis() {
        return -1;
    }
}
