package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.a;

/**
 * Maps each layout query onto one axis. Orientation 0 uses left and right margins and padding, and
 * any other value uses top and bottom.
 */
public final class AxisHelper
{
    public final byte orientation;
    public int cachedOffset;
    public final a layoutManager;
    public final Rect tempRect;

    public AxisHelper(a layoutManager, byte orientation)
    {
        this.orientation = orientation;
        // Integer.MIN_VALUE marks the offset as unset. While it is unset, getRemainingSpace
        // returns 0.
        this.cachedOffset = 0x80000000;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public final int getDecoratedSizeWithEndMargin(final View view)
    {
        RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.rightMargin + a.O(view);
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.bottomMargin + a.J(view);
        }
    }

    public final int getDecoratedSizeWithMargins(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.leftMargin + a.N(view) + recyclerLayoutParams.rightMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.topMargin + a.M(view) + recyclerLayoutParams.bottomMargin;
        }
    }

    public final int getDecoratedEndWithMargin(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.topMargin + a.M(view) + recyclerLayoutParams.bottomMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return recyclerLayoutParams.leftMargin + a.N(view) + recyclerLayoutParams.rightMargin;
        }
    }

    public final int getDecoratedStartWithMargin(final View view)
    {
        final RecyclerView.LayoutParams recyclerLayoutParams;
        switch(this.orientation)
        {
            case 0:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return a.L(view) - recyclerLayoutParams.leftMargin;
            default:
                recyclerLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                return a.P(view) - recyclerLayoutParams.topMargin;
        }
    }

    public final int getTotalSpace()
    {
        a manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.A;
            default:
                manager = this.layoutManager;
                return manager.B;
        }
    }

    public final int getSpaceForChildren()
    {
        final a manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.A - manager.getPaddingRight();
            default:
                manager = this.layoutManager;
                return manager.B - manager.getPaddingBottom();
        }
    }

    public final int getPaddingEnd()
    {
        a manager;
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

    public final int getLayoutStart()
    {
        a manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                return manager.y;
            default:
                manager = this.layoutManager;
                return manager.z;
        }
    }

    public final int getPaddingStart()
    {
        a manager;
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

    public final int getSpaceWithoutPadding()
    {
        a manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                // With manager.A of 1080 and paddings of 16 and 24, this returns 1040.
                return manager.A - manager.getPaddingLeft() - manager.getPaddingRight();
            default:
                manager = this.layoutManager;
                return manager.B - manager.getPaddingTop() - manager.getPaddingBottom();
        }
    }

    public final int getRemainingSpace()
    {
        if(Integer.MIN_VALUE == this.cachedOffset) return 0;
        // Continuing that example, a cachedOffset of 200 leaves 840.
        return this.getSpaceWithoutPadding() - this.cachedOffset;
    }

    public final int getDecoratedEndRect(final View view)
    {
        Rect rect;
        switch(this.orientation)
        {
            case 0:
                // tempRect is shared scratch space that both rect getters overwrite on every call.
                // Only the chosen edge is returned.
                rect = this.tempRect;
                this.layoutManager.U(view, rect);
                 return rect.right;
            default:
                rect = this.tempRect;
                this.layoutManager.U(view, rect);
                return rect.bottom;
        }
    }

    public final int getDecoratedStartRect(final View view)
    {
        Rect rect;
        switch(this.orientation)
        {
            case 0:
                rect = this.tempRect;
                this.layoutManager.U(view, rect);
                return rect.left;
            default:
                rect = this.tempRect;
                this.layoutManager.U(view, rect);
                return rect.top;
        }
    }

    public final void offsetChildren(final int diff)
    {
        a manager;
        switch(this.orientation)
        {
            case 0:
                manager = this.layoutManager;
                manager.Z(diff);
                return;
            default:
                manager = this.layoutManager;
                manager.a0(diff);
                return;
        }
    }

    public static AxisHelper create(final a lm, final int orientation)
    {
        // Only 0 and 1 are accepted. Every other value goes to throwIllegalArgument.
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
