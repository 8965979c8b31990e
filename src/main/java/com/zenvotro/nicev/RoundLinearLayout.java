package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.gallatec.ncee.R;

/**
 * Draws a rounded rectangle fill and outline behind its children. Colours are ARGB ints where 0
 * turns that layer off, and sizes are in pixels.
 */
public class RoundLinearLayout extends LinearLayoutCompat {

    /**
     * Default radius of 10 is used as raw pixels. It is not scaled by display density, unlike
     * RoundRelativeLayout.
     */
    public float m_edgeRadius = 10;
    public float m_outlineWidth = 0;
    public int m_fillColor = 0;
    public int m_edgeColor = Color.DKGRAY;

    /**
     * Shared by both draw passes, so style and colour are set again before each drawPath.
     */
    public final Paint m_paint;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);

        try {
            m_edgeColor = attributes.getColor(7, m_edgeColor);
            m_fillColor = attributes.getColor(12, m_fillColor);
            m_edgeRadius = attributes.getDimension(8, m_edgeRadius);
            m_outlineWidth = attributes.getDimension(26, m_outlineWidth);
        }
        finally {
            attributes.recycle();
        }

        m_paint = new Paint();
        m_paint.setAntiAlias(true);

        //View group default is true for this option - make sure the canvas is drawn...
        setWillNotDraw(false);
    }

    public int getEdgeColor() {
        return m_edgeColor;
    }

    public float getEdgeRadius() {
        return m_edgeRadius;
    }

    public int getFillColor() {
        return m_fillColor;
    }

    public float getOutlineWidth() {
        return m_outlineWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        /*
        1. Create a rectangle with four rounded edges:
            - Edge have radius EdgeRadius,
            - Rectangle left, top, width and height is the parent layout size
            - The rectangle is shrunk by half the outline size on the left, top, right and bottom
              side. This is because drawing into the canvas will be centered on the edge we define
              next
        */

        Path roundPath = new Path();

        // Inset by half the stroke so the stroke stays inside the view. Example: outline 4 in a
        // 100x50 view gives the rect (2, 2, 98, 48).
        float halfStrokeWidth = m_outlineWidth/2;
        RectF roundRect = new RectF(halfStrokeWidth, halfStrokeWidth, getWidth() - halfStrokeWidth, getHeight() - halfStrokeWidth);
        roundPath.addRoundRect(roundRect, m_edgeRadius, m_edgeRadius, Path.Direction.CCW);
        roundPath.close();

        //2. Draw the background first and the edge on the top
        if(m_fillColor != 0) {
            m_paint.setStyle(Paint.Style.FILL);
            m_paint.setColor(m_fillColor);

            canvas.drawPath(roundPath, m_paint);
        }

        // Both a positive width and a non-transparent colour are needed. Otherwise stroking would
        // draw nothing useful.
        if(m_outlineWidth>0  && m_edgeColor != 0) {
            m_paint.setStyle(Paint.Style.STROKE);
            m_paint.setColor(m_edgeColor);
            m_paint.setStrokeWidth(m_outlineWidth);

            canvas.drawPath(roundPath, m_paint);
        }

        super.onDraw(canvas);
    }

    public void setEdgeColor(int value) {
        m_edgeColor = value;
    }

    public void setFillColor(int value) {
        m_fillColor = value;
    }

    public void setOutlineWidth(float value) {
        m_outlineWidth = value;
    }

    public void setRadiusRelativeSize(float value) {
        m_edgeRadius = value;
    }


    public RoundLinearLayout(Context context) {
        super(context);

        // m_paint is final, so this constructor must build it too.
        m_paint = new Paint();
        m_paint.setAntiAlias(true);

        //View group default is true for this option - make sure the canvas is drawn...
        setWillNotDraw(false);
    }
}
