package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.gallatec.ncee.R;

/**
 * Same drawing as RoundLinearLayout, but the default radius and outline are scaled by display
 * density.
 */
public class RoundRelativeLayout extends RelativeLayout {

        public float m_edgeRadius = 10;
        public float m_outlineWidth = 0;
        public int m_fillColor = 0;
        public int m_edgeColor = Color.DKGRAY;

        public final Paint m_paint;

        public RoundRelativeLayout(Context context, AttributeSet atts) {
                super(context, atts);

                TypedArray attributes = getContext().obtainStyledAttributes(atts, R.styleable.NiceView, 0, 0);
                // Applied only to the fallbacks. getDimension already returns pixels for values
                // set in XML.
                float displayScale = getContext().getResources().getDisplayMetrics().density;

                try {
                        m_edgeColor = attributes.getColor(7, m_edgeColor);
                        m_fillColor = attributes.getColor(12, m_fillColor);
                        // Example: with no attribute set at density 2, the radius becomes 10 * 2 =
                        // 20 px.
                        m_edgeRadius = attributes.getDimension(8, m_edgeRadius * displayScale);
                        // The default outline is 0, so it stays 0 at any density and no outline is
                        // drawn unless one is set.
                        m_outlineWidth = attributes.getDimension(26, m_outlineWidth * displayScale);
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

                // Inset by half the stroke because the stroke is centred on the path edge.
                // Otherwise half of it would be cut off at the view bounds.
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

                // The outline is drawn after the fill so it sits on top of the background edge.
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

        public RoundRelativeLayout(Context context) {
                super(context);

                // This constructor reads no attributes, so the field defaults (radius 10 px, no
                // outline) stay unscaled.
                m_paint = new Paint();
                m_paint.setAntiAlias(true);

                //View group default is true for this option - make sure the canvas is drawn...
                setWillNotDraw(false);
        }
}
