/*
 * Maps a RecyclerView layout manager's geometry onto one axis, so layout code can ask for starts,
 * ends, sizes, padding and free space without branching on direction itself. Orientation 0 reads
 * the horizontal values (left, right, width), and every other orientation value reads the vertical
 * ones (top, bottom, height). create builds an instance for orientation 0 or 1. Each method then
 * queries the shared layoutManager live, so results follow its current size and padding.
 * cachedOffset is state that callers set and getRemainingSpace reads, and tempRect is scratch
 * storage that both bounding-box methods overwrite.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Rect;
import android.view.View;


public final class AxisHelper
{
    /**
     * 0 selects the horizontal axis, and any other value selects the vertical one, because each
     * switch sends nonzero values to its default branch.
     */
    public final byte orientation;
    /**
     * Starts at Integer.MIN_VALUE (0x80000000), which getRemainingSpace treats as unset and
     * answers with 0.
     */
    public int cachedOffset;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Scratch rectangle reused by getDecoratedStartRect and getDecoratedEndRect; each call
     * overwrites it, so only the returned int stays valid.
     */
    public final Rect tempRect;

    public AxisHelper(RecyclerView.LayoutManager layoutManager, byte orientation)
    {
        this.orientation = orientation;
        this.cachedOffset = 0x80000000;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    /**
     * End edge of the view on the axis: the decorated right or bottom, which includes
     * item-decoration insets, plus the trailing margin; for example, a decorated right of 300 with
     * rightMargin 8 gives 308.
     */
    public final int getDecoratedSizeWithEndMargin(final View view)
    {
        RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.rightMargin + layoutManager.getDecoratedRight(view);
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.bottomMargin + layoutManager.getDecoratedBottom(view);
        }
    }

    /**
     * Full extent the view takes on the axis: the measured size with decoration insets plus both
     * margins, for example leftMargin 8 + width 200 + rightMargin 8 = 216.
     */
    public final int getDecoratedSizeWithMargins(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.leftMargin + layoutManager.getDecoratedMeasuredWidth(view) + recyclerLayoutParams.rightMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.topMargin + layoutManager.getDecoratedMeasuredHeight(view) + recyclerLayoutParams.bottomMargin;
        }
    }

    public final int getDecoratedEndWithMargin(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.topMargin + layoutManager.getDecoratedMeasuredHeight(view) + recyclerLayoutParams.bottomMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.leftMargin + layoutManager.getDecoratedMeasuredWidth(view) + recyclerLayoutParams.rightMargin;
        }
    }

    /**
     * Start edge on the axis, moved back by the leading margin; for example, a decorated left of
     * 40 with leftMargin 8 gives 32. Together with getDecoratedSizeWithEndMargin, this bounds the
     * view including its margins.
     */
    public final int getDecoratedStartWithMargin(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedLeft(view) - recyclerLayoutParams.leftMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - recyclerLayoutParams.topMargin;
        }
    }

    /**
     * Whole width or height of the layout manager, with padding included.
     */
    public final int getTotalSpace()
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.getWidth();
            default:
                manager = this.layoutManager;
                return manager.getHeight();
        }
    }

    /**
     * Coordinate where the padded content area ends: the size minus only the end padding, for
     * example width 1080 with paddingRight 24 gives 1056.
     */
    public final int getSpaceForChildren()
    {
        final RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.getWidth() - manager.getPaddingRight();
            default:
                manager = this.layoutManager;
                return manager.getHeight() - manager.getPaddingBottom();
        }
    }

    public final int getPaddingEnd()
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.getPaddingRight();
            default:
                manager = this.layoutManager;
                return manager.getPaddingBottom();
        }
    }

    /**
     * Returns the layout manager's measure mode for the axis (width mode or height mode), not a
     * coordinate.
     */
    public final int getLayoutStart()
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.getWidthMode();
            default:
                manager = this.layoutManager;
                return manager.getHeightMode();
        }
    }

    public final int getPaddingStart()
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.getPaddingLeft();
            default:
                manager = this.layoutManager;
                return manager.getPaddingTop();
        }
    }

    /**
     * Space between the start and end padding that is left for children; getRemainingSpace
     * subtracts cachedOffset from this value.
     */
    public final int getSpaceWithoutPadding()
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                // With manager.getWidth() of 1080 and paddings of 16 and 24, this returns 1040.
                return manager.getWidth() - manager.getPaddingLeft() - manager.getPaddingRight();
            default:
                manager = this.layoutManager;
                return manager.getHeight() - manager.getPaddingTop() - manager.getPaddingBottom();
        }
    }

    /**
     * With cachedOffset at its unset value this returns 0; otherwise, for example, 1040 of padded
     * space minus a cachedOffset of 1000 leaves 40. The padded space is recomputed on every call.
     */
    public final int getRemainingSpace()
    {
        if(Integer.MIN_VALUE == this.cachedOffset) return 0;
        return this.getSpaceWithoutPadding() - this.cachedOffset;
    }

    /**
     * Reads the view's bounding box after its transform, with decoration insets included (the true
     * argument), so translation or scaling of the child is reflected, unlike the margin-based
     * methods, which use untransformed decorated positions.
     */
    public final int getDecoratedEndRect(final View view)
    {
        Rect rect;
        switch(this.orientation)
        {
            case 0:
                rect = this.tempRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                 return rect.right;
            default:
                rect = this.tempRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.bottom;
        }
    }

    /**
     * Left or top of the same transformed box; it shares tempRect with getDecoratedEndRect.
     */
    public final int getDecoratedStartRect(final View view)
    {
        Rect rect;
        switch(this.orientation)
        {
            case 0:
                rect = this.tempRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.left;
            default:
                rect = this.tempRect;
                this.layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.top;
        }
    }

    /**
     * Shifts every attached child along the axis by diff pixels; negative values move the children
     * toward the start.
     */
    public final void offsetChildren(final int diff)
    {
        RecyclerView.LayoutManager manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                manager.offsetChildrenHorizontal(diff);
                return;
            default:
                manager = this.layoutManager;
                manager.offsetChildrenVertical(diff);
                return;
        }
    }

    /**
     * Only orientations 0 and 1 produce an instance. Any other int is passed to
     * CollectionFactory.throwIllegalArgument with "invalid orientation", and null is returned if
     * that call returns.
     */
    public static AxisHelper create(final RecyclerView.LayoutManager lm, final int orientation)
    {
        switch(orientation)
        {
            case 0:
                return new AxisHelper(lm, (byte) 0);
            case 1:
                return new AxisHelper(lm, (byte) 1);
        }
        CollectionFactory.throwIllegalArgument("invalid orientation");
        return null;
    }
}
