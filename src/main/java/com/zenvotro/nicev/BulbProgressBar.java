/*
 * Draws a progress indicator shaped like a bulb: a circle joined to a round-ended tube. It is laid
 * out horizontally when the view is at least as wide as it is tall, and vertically otherwise. The
 * attribute constructor reads colors, stroke, fill level and tube thickness, then both
 * constructors build the paints. Each onDraw pass rebuilds the outline path and paints the
 * background. It then clips a rectangle sized by completionLevel to that path, strokes the edge,
 * and centres the view's text on top. The setters only store values, so a change shows at the next
 * redraw.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;

/**
 * A custom Progress Bar shaped like a light bulb
 */
public class BulbProgressBar extends AppCompatTextView {
    /**
     * Every drawing step in onDraw reuses this paint, so its color and style are set again before
     * each use.
     */
    public Paint paint;
    public TextPaint textPaint;
    public int backColor = Color.DKGRAY;
    public int fillColor = Color.parseColor("#E64A19");
    /**
     * -1 is the int value of opaque white, the outline color when no attribute supplies one.
     */
    public int edgeColor = -1;
    /**
     * After the attribute constructor this holds pixels: getDimension returns pixels and the
     * default is scaled by density, so 2 at density 3 becomes 6.
     */
    public int strokeWidth = 2;    // in dp
    /**
     * Fraction of the inset short side used as the tube width; it must stay at or below 1 to keep
     * the asin and square roots in onDraw defined.
     */
    public float tubeThickness = 0.6f;
    /**
     * 0 means empty and 1 means full; the fill rectangle is always clipped to the bulb, so values
     * above 1 just fill it.
     */
    public float completionLevel = 0.f;

    public BulbProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final float initDensity = getContext().getResources().getDisplayMetrics().density;

        // Attributes are read by index from the NiceView styleable, and the array is recycled in
        // finally even if a read throws.
        TypedArray props = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);
        try {
            fillColor = props.getColor(12, fillColor);
            backColor = props.getColor(3, backColor);
            edgeColor = props.getColor(7, edgeColor);
            strokeWidth = (int)props.getDimension(26, strokeWidth * initDensity);
            completionLevel = props.getFloat(5, completionLevel);
            tubeThickness = props.getFloat(34, tubeThickness);
        } finally {
            props.recycle();
        }

        // initialize the paint objects
        initPaints();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        if (getWidth() < 4 || getHeight() < 4) return;  // skip drawing while a side is too small

        // A square view takes the horizontal branch, matching the totalW >= totalH test used for
        // the fill.
        boolean isPortrait = getWidth() < getHeight();

        final Path path;

        if (!isPortrait) {
            path = new Path(); // make the empty path

            final float halfStroke = (strokeWidth / 2f);    // fix half stroke

            RectF minusRect = new RectF(0, 0, getWidth(), getHeight());

            // Insetting by half the stroke on each side keeps an outline centred on the path
            // inside the view.
            float maxUsedWidth = minusRect.width() - halfStroke * 2f;
            float maxUsedHeight = minusRect.height() - halfStroke * 2f;
            // Radius of the bulb circle: for a 200×100 view with stroke 2, min(198, 98)/2 = 49.
            float maxUsedHalfDiameter = (Math.min(maxUsedWidth, maxUsedHeight) / 2f);

            // need 2 curve rects: one has the center of the drawing area. the other has the curve of the tube
            RectF maxIntRect = new RectF(halfStroke, halfStroke, maxUsedHalfDiameter * 2f + halfStroke, maxUsedHalfDiameter * 2f + halfStroke);
            float tubeWidth = maxUsedHeight * tubeThickness;
            // Centres the tube vertically; tube width 98 × 0.6 = 58.8 gives (98 − 58.8)/2 + 1 =
            // 20.6.
            float startY = (maxUsedHeight - tubeWidth) / 2f + halfStroke;
            // Find the center of minus half-diameter and x tube pos
            float startX = maxUsedHalfDiameter;
            // Tube edges meet the circle here: centre x 50 plus sqrt(49² − 29.4²) = 39.2, giving
            // 89.2.
            float smallRectStartX = startX + halfStroke + (float) Math.sqrt((maxUsedHalfDiameter * maxUsedHalfDiameter) - ((tubeWidth * tubeWidth) / 4f));
            RectF tubeEndRect = new RectF(smallRectStartX, startY, maxUsedWidth - tubeWidth / 2f - halfStroke, startY + tubeWidth);
            RectF tubeRightRect = new RectF(tubeEndRect.right - tubeWidth / 2f, startY, maxUsedWidth + halfStroke, tubeEndRect.bottom);

            // build the path
            // Calculate the exit Point
            double tOverRTheta = Math.asin(tubeWidth * 0.5f / maxUsedHalfDiameter);
            // asin(29.4/49) ≈ 36.87°, the angle at which the tube edges leave the circle on either
            // side of 0°.
            float startAngle = (float)(tOverRTheta * 180.0 / Math.PI);

            // The arc sweeps clockwise from the lower junction, around the left, to the upper
            // junction. The path then runs along the tube top, around a half-oval cap from 270° to
            // 90°, and back along the tube bottom.
            path.arcTo(maxIntRect, startAngle, 360f - startAngle * 2f);
            path.lineTo(tubeEndRect.right, tubeEndRect.top);
            path.arcTo(tubeRightRect, 270f, 180);
            path.lineTo(tubeEndRect.left, tubeEndRect.bottom);
            path.close();

        } else {
            path = new Path(); // make the empty path

            final float halfStroke = (strokeWidth / 2f);    // fix half stroke

            RectF minusRect = new RectF(0, 0, getWidth(), getHeight());

            float maxUsedWidth = minusRect.width() - halfStroke * 2f;
            float maxUsedHeight = minusRect.height() - halfStroke * 2f;

            final float minSideHalf = Math.min(maxUsedWidth, maxUsedHeight) / 2f;
            // The circle sits at the bottom of the view, with its diameter equal to the inset
            // width.
            RectF maxIntRect = new RectF(halfStroke, getHeight() - minSideHalf * 2f - halfStroke, halfStroke + minSideHalf * 2f, getHeight() - halfStroke);

            // rectangular coords
            float startX = (maxUsedWidth - maxUsedWidth * tubeThickness) / 2f + halfStroke ;
            float endX = startX + maxUsedWidth * tubeThickness;
            // The top half-cap in tubeRightRect is centred on this y, so its top touches the
            // stroke inset.
            float startY = maxUsedWidth * tubeThickness / 2f + halfStroke;
            float maxEndY = maxUsedHeight - minSideHalf - (float)Math.sqrt(minSideHalf * minSideHalf - ((maxUsedWidth * tubeThickness) * (maxUsedWidth * tubeThickness)) / 4f) + startY;
            RectF tubeEndRect = new RectF(startX, startY, endX, maxEndY);
            RectF tubeRightRect = new RectF(startX, halfStroke, tubeEndRect.right, halfStroke + maxUsedWidth * tubeThickness);

            // calculate where to start the arc
            double tOverRTheta = Math.asin(maxUsedWidth * tubeThickness * 0.5f / minSideHalf);
            // Measured from vertical: for width 100, 90 − 36.87 = 53.13°. The arc therefore starts
            // at −53.13° (upper right) and sweeps 286.26° clockwise to the upper-left junction.
            float startAngle = 90f - (float)(tOverRTheta * 180.0 / Math.PI);

            // build the path
            // Calculate the exit Point

            path.arcTo(maxIntRect, -startAngle, startAngle * 2f + 180f);
            // Goes up the tube's left edge, then a cap from 180° across the top; close() runs the
            // right edge back to the arc start.
            path.lineTo(tubeEndRect.left, tubeEndRect.top);
            path.arcTo(tubeRightRect, 180f, 180);
            path.close();
        }

        paint.setColor(backColor);  // draw the background of the bulb
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path ,paint);

        /* Now draw the fill bar of the bulb */
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);

        Path fillPath = new Path();
        int totalW = getWidth();
        int totalH = getHeight();

        if (totalW >= totalH) {
            // Grows left to right: 0.5 on a 200-px width ends the rectangle at x 100.
            fillPath.addRect(0, 0, completionLevel * totalW, totalH, Path.Direction.CCW);
        } else {
            // Grows up from the bottom: 0.25 on a 200-px height spans y 150 to 200.
            fillPath.addRect(0, totalH - totalH * completionLevel, totalW, totalH, Path.Direction.CCW);
        }

        fillPath.close();

        // fillPath becomes its intersection with the bulb, so only the inside is painted; op
        // returns false on failure and the fill is skipped.
        if (fillPath.op(new Path(path), Path.Op.INTERSECT)) {
            canvas.drawPath(fillPath, paint);
        }

        // draw the outline
        if (strokeWidth > 0) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(edgeColor);
            canvas.drawPath(path, paint);
        }

        // now draw the text object
        String text = getText().toString();
        if (text == null || text.length() == 0) return;

        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());

        // The layout spans the full width, and ALIGN_CENTER centres each line horizontally.
        int requiredWidth = getWidth();

        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, requiredWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0, 1.f)
                .setIncludePad(false)
                .build();

        int textHeight = layout.getHeight();

        // Vertical centring: a view height of 100 and text height of 40 give an offset of 30.
        int yOffset = (getHeight() - textHeight) / 2;
        // the layout width is the same as the view's width
        canvas.save();
        canvas.translate(0, yOffset);
        layout.draw(canvas);
        canvas.restore();
    }
    /**
     * No attributes are read here, so strokeWidth stays 2 pixels, unscaled.
     */
    public BulbProgressBar(Context context) {
        super(context);

        initPaints();
    }

    /**
     * Helper method to initialize all paint objects
     */
    public final void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(getTypeface());
    }

    // Getters and Setters
    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public float getCompletionLevel() {
        return completionLevel;
    }

    public void setCompletionLevel(float completionLevel) {
        this.completionLevel = completionLevel;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getTubeThickness() {
        return tubeThickness;
    }
    public void setTubeThickness(float tubeThickness) {
        this.tubeThickness = tubeThickness;
    }
}
