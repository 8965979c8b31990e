/*
 * Draws a chart from a cached bitmap and passes touch input to a gesture handler. A change in size
 * enters at onSizeChanged. It measures text and view padding to find the plot rectangle, stores
 * that rectangle as the plot state's bounds, and then calls updateBitmap. updateBitmap renders the
 * chart model into cachedBitmap and invalidates the view, and onDraw only copies that bitmap onto
 * the canvas. Every touch event is consumed here and handed to touchHandler, which both
 * constructors create in the same way.
 */
package com.zenvotro.graph;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AxisRenderer;
import unnamed.AxisTick;
import unnamed.ChartRenderer;
import unnamed.DragEventListener;
import unnamed.DrmEventListener;
import unnamed.PlotState;
import unnamed.PointClickListener;
import unnamed.ResourceColors;
import unnamed.TouchGestureHandler;

public class GraphView extends View {
    private final Matrix displayMatrix = new Matrix();
    /**
     * When true, onSizeChanged reads each axis range before the plot bounds are replaced and
     * applies it again afterwards. Both constructors set it to false.
     */
    public boolean syncRanges=false;
    public static final int DEFAULT_MODE=0;
    public TouchGestureHandler touchHandler=null;
    public final boolean zoomEnabled=true;
    public final boolean panEnabled =true;
    /**
     * This is final and true, so onTouchEvent always runs the View implementation before the
     * gesture handler.
     */
    public final boolean passTouchToSuper=true;
    public Runnable zoomPanListener;
    /**
     * Stays null until updateBitmap first renders, and updateBitmap skips rendering while either
     * side is under 2 pixels. onDraw draws nothing while this is null.
     */
    public Bitmap cachedBitmap=null;
    public final ChartRenderer graphModel=new ChartRenderer();

    @SuppressLint("CustomViewStyleable")
    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomPanListener=null;
        syncRanges=false;

            // Only textSize is requested, so index 0 of the TypedArray refers to it.
            int[] attrsArray = { android.R.attr.textSize};

            // Obtain the styled attributes.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, attrsArray,0, 0);

            try {
                // Retrieve the values with the supplied index. The second parameter
                // is a default, in case the attribute isn't set/found
                if (ta.hasValue(0)) {
                // One size from the layout sets both the label and the title text of the plot
                // state. The cached text fields are cleared alongside each size.
                int textSize = ta.getDimensionPixelSize(0, 0);
                final PlotState plotState = (PlotState) graphModel.plotState;
                plotState.labelSize = textSize;
                plotState.cachedLabelText = null;
                plotState.titleSize = textSize;
                plotState.cachedTitleText = null;
                }
            } finally {
                // Don't forget this!
                ta.recycle();
            }

        // Both constructors build the handler the same way, with double tap turned on; only the
        // layout constructor reads textSize.
        touchHandler = new TouchGestureHandler(this, new DrmEventListener(this,this));
        touchHandler.doubleTapEnabled =true;
    }

    public GraphView(Context context) {
        super(context);
        zoomPanListener=null;
        syncRanges=false;
        touchHandler = new TouchGestureHandler(this, new DrmEventListener(this,this));
        touchHandler.doubleTapEnabled =true;
    }

    public final void updateBitmap()
    {
        // While the laid-out view is under 2 pixels in either direction, nothing is rendered and
        // any earlier bitmap stays in place.
        if(getWidth()<2 || getHeight()<2)return;
        final int w=getMeasuredWidth();
        final int h=getMeasuredHeight();
        //Render containing area of this view
        final RectF rect=computeDrawRect();
        // The bitmap spans the full measured view while rect marks the plot area inside it.
        // invalidate is what makes onDraw show the new image.
        this.cachedBitmap=graphModel.render(rect,w,h,1.0f);
        this.invalidate();
    }
    public final RectF computeDrawRect()
    {

        //All sizes in pixels
        float density = getResources().getDisplayMetrics().density;
        // These four extra margins stay 0, so the rectangle depends only on text sizes and view
        // padding.
        float xLeftPadding=0,yRightPadding=0,xBottomPadding=0,yTopPadding=0;

        final float yLabels=((AxisRenderer) graphModel.yAxis).measureLabelWidth();
        //Now measure Xaxis title and label heights
        final PlotState plotState = ((AxisRenderer) graphModel.xAxis).viewport;
        final Size mustSize=ResourceColors.measureText(plotState.getTitlePaint(),"0");
        final Size mustSize2=ResourceColors.measureText(plotState.getLabelPaint(),"0");
        // Bottom space is the height of "0" in the title paint plus 20, added to its height in the
        // label paint plus 2. For example, 10+20 plus 8+2 gives 40 px.
        final float xTitles=(mustSize.getHeight()+20)+(mustSize2.getHeight()+2);
        //Label height of the chart above the plot area
        final Size mustSize3=ResourceColors.measureText(((PlotState) graphModel.plotState).getLabelPaint(),"0");

        final float yTopPaddingPx=mustSize3.getHeight();
        final float xLeft=xLeftPadding + yLabels+getPaddingLeft();
        final float yTop=yTopPadding+yTopPaddingPx+getPaddingTop();
        // Width and height are floored at 2 so a small view never yields an empty or inverted
        // rectangle. Example: a 400x300 view with no padding, 30 px y labels, a top label height
        // of 8 and 40 px bottom space gives left 30, top 8, width 370 and height 252, so RectF(30,
        // 8, 400, 260).
        final float w=Math.max(2,getWidth()-xLeft-yRightPadding-getPaddingRight());
        final float h=Math.max(2,getHeight()-yTop-xTitles-xBottomPadding-getPaddingBottom());
        return new RectF(xLeft,yTop,xLeft+w,yTop+h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(cachedBitmap!=null){
            canvas.drawBitmap(cachedBitmap,0,0,null);
        }
    }
    @Override
    public final void onSizeChanged (int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        final RectF rect=computeDrawRect();
        //Ensure at least 4 device pixels are visible on each graph side
        final float drawWIDTH=Math.min(rect.width(),rect.height());
        // The smaller side must exceed 4 px before the bounds are replaced. Otherwise the old
        // bounds stay, but the bitmap is still rendered again below.
        if(drawWIDTH>4)
        {
            if(syncRanges) {
                final  AxisRenderer xAxis=(AxisRenderer) graphModel.xAxis;
                final  AxisRenderer yAxis=(AxisRenderer) graphModel.yAxis;
                // Both ranges are captured before the bounds change and are applied right after, y
                // axis first.
                final AxisTick ranges1 = xAxis.computeRange();
                final AxisTick ranges2 = yAxis.computeRange();
                ((PlotState) graphModel.plotState).bounds = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                yAxis.applyRange(ranges2);
                ((AxisRenderer) graphModel.xAxis).applyRange(ranges1);
            }else {
                ((PlotState) graphModel.plotState).bounds = new RectF(rect.left, rect.top, rect.right, rect.bottom);
            }
        }
        //Update new layout
        updateBitmap();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        //bubble up this event if required.
        if(passTouchToSuper)super.onTouchEvent(event);
        // Disallow scrolling.
        getParent().requestDisallowInterceptTouchEvent(true);
        touchHandler.handleTouch(event);
        // Always reports the event as handled, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void setOnZoomPanListener(Runnable zoomPanListener) {
        this.zoomPanListener = zoomPanListener;
    }
    public Runnable getOnZoomPanListener(){return zoomPanListener;}
    public DragEventListener getOnDragEventListener(){return null;}
    public void setOnDragEventListener(DragEventListener listener){
    }

    public PointClickListener getPointOnClickListener(){return null;}
    public void setPointOnClickListener(PointClickListener pointOnClickListener){
    }


}
