/*
 * A LinearLayoutCompat that paints its own rounded-rectangle background, filled with fillColor and
 * then outlined in focusColor or unfocusColor depending on focused, beneath its children. The
 * two-argument constructor can override colours, corner radius and outline width from XML
 * attributes, while the one-argument constructor keeps the density-based defaults. All touch
 * events go to a TouchGestureHandler, and parents are told not to intercept them.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.CacheCrypto;
import unnamed.DrmEventListener;
import com.gallatec.ncee.R;
import unnamed.TouchGestureHandler;

public class FloatingLinearLayout extends LinearLayoutCompat
{
    public static final int INITIAL_VALUE = 0;


    public final Paint paint;

    public final byte cornerStyle = 10; // Unused
    /**
     * Default radius of 10 density-independent pixels converted to pixels, e.g. 30 at density 3.
     */
    public float edgeRadius = 10F * CacheCrypto.getDensity();

    public float outlineWidth = 4 * CacheCrypto.getDensity();

    public final float shadowSize = 16 * CacheCrypto.getDensity();

    public int fillColor = Color.WHITE;
    public int focusColor = Color.GREEN, unfocusColor = 0xFF444444;


    public boolean enableResize = true;
    public  boolean enableFill  ;

    public boolean focused = false;

    public float touchX, touchY;

    public final TouchGestureHandler touchHandler;
    public boolean pressed = false;
    public boolean resizing = false;

    public boolean enableOutline  ;
    public boolean enableShadow  ;


    public FloatingLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Reads attributes by index into R.styleable.NiceView; unset attributes keep the field
        // defaults. The array is recycled even if a read throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);

        try
        {
            focusColor = a.getColor(13, focusColor);
            unfocusColor = a.getColor(37, unfocusColor);
            fillColor = a.getColor(12, fillColor);
            edgeRadius = a.getDimension(8, edgeRadius);
            outlineWidth = a.getDimension(26, outlineWidth);
        }
        finally
        {
            a.recycle();
        }

        paint = new Paint();

        paint.setAntiAlias(true);


        touchHandler = new TouchGestureHandler(this, new DrmEventListener(this, (byte) 22));

        // ViewGroups skip onDraw by default; without this the rounded background would never be
        // painted.
        setWillNotDraw(false);
    }

    public FloatingLinearLayout(Context context)
    {
        super(context);

        paint = new Paint();

        paint.setAntiAlias(true);


        touchHandler = new TouchGestureHandler(this, new DrmEventListener(this, (byte) 22));

        // Needed for the same reason as in the other constructor, so onDraw runs for layouts
        // created in code.
        setWillNotDraw(false);
    }

    public float getEdgeRadius()
    {
        return edgeRadius;
    }

    public int getFillColor()
    {
        return fillColor;
    }

    public int getFocusColor()
    {
        return focusColor;
    }

    public float getOutlineWidth()
    {
        return outlineWidth;
    }

    public int getUnfocusColor()
    {
        return unfocusColor;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        Path path = new Path();
        // The outline stroke is centred on the path, so insetting by half its width keeps it
        // inside the view, e.g. width 8 puts the rect from 4 to w - 4.
        float off = outlineWidth / 2;
        RectF rect = new RectF(off, off, getWidth() - off, getHeight() - off);

        path.addRoundRect(rect, edgeRadius, edgeRadius, Path.Direction.CCW);
        path.close();

        // A fillColor of 0, fully transparent, skips the fill pass entirely.
        if (fillColor != 0)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);

            canvas.drawPath(path, paint);
        }


        int color = focused ? focusColor : unfocusColor;

        // The outline is skipped when its width is zero or less or when the chosen colour is 0.
        if (outlineWidth > 0 && color != 0)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(outlineWidth);

            canvas.drawPath(path, paint);
        }

        // The superclass draws after the background, and children are drawn after onDraw, so both
        // appear over the fill and outline.
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        getParent().requestDisallowInterceptTouchEvent(true);

        touchHandler.handleTouch(event);
        // Returning true consumes every event, so the handler sees the whole gesture from down to
        // up.
        return true;
    }



    public void setEnableResize(boolean enableResize)
    {
        this.enableResize = enableResize;
    }

    public void setFillColor(int fillColor)
    {
        this.fillColor = fillColor;
    }

    public void setFocusColor(int focusColor)
    {
        this.focusColor = focusColor;
    }

    public void setOutlineWidth(float outlineWidth)
    {
        this.outlineWidth = outlineWidth;
    }

    public void setRadiusRelativeSize(float radiusRelativeSize)
    {
        // Stored directly as the pixel corner radius used in onDraw; no relative conversion is
        // applied.
        this.edgeRadius = radiusRelativeSize;
    }

    public void setUnfocusColor(int unfocusColor)
    {
        this.unfocusColor = unfocusColor;
    }


}
