/*
 * Draws a circular progress dial: a filled disc, a full ring in the empty colour, and over it an
 * arc in the indicator colour whose sweep follows completionLevel, plus the view's text centred in
 * the middle. Both constructors set the same defaults, the XML constructor then overrides them
 * from attributes, and both finish with initPaints, which must run after the colours are set since
 * it reads fillColor.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;

/**
 * All drawing happens in onDraw without calling the text view's own drawing.
 */
public class RoundIndicator extends AppCompatTextView {



    //core


    public Paint paint;

    public TextPaint textPaint;


    //attributes

    public int fillColor;
    public int indicatorColor;
    public int emptyColor;

    /**
     * Ring width as a fraction of the dial radius.
     */
    public float indicatorThickness;
    /**
     * Fraction of the ring to fill, starting at the top and running clockwise.
     */
    public float completionLevel;

    //constructors

    //allows the initialisation of this view in the code
    public RoundIndicator(Context context) {
        super(context);

        fillColor = Color.YELLOW;
        indicatorColor = Color.GREEN;
        emptyColor = Color.DKGRAY;

        indicatorThickness = 0.2f;
        completionLevel = 0.4f;

        initPaints();
    }

    //allows the initialisation of this layout from ".xml" files
    public RoundIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillColor = Color.YELLOW;
        indicatorColor = Color.GREEN;
        emptyColor = Color.DKGRAY;

        indicatorThickness = 0.2f;
        completionLevel = 0.4f;

        final TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.NiceView, 0, 0);

        try {
            fillColor = a.getColor(12, fillColor);
            indicatorColor = a.getColor(17, indicatorColor);
            emptyColor = a.getColor(9, emptyColor);

            indicatorThickness = a.getFloat(18, indicatorThickness);

            completionLevel = a.getFloat(5, completionLevel);
        } finally {
            a.recycle();
        }

        initPaints();
    }

    //general helpers

    public final void initPaints() {
        // Paints are created here rather than at their declarations, so both constructors share
        // one setup and onDraw can reset colours and styles per step.
        paint = new Paint();
        paint.setColor(fillColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.BUTT);


        textPaint = new TextPaint();
        textPaint.setTypeface(getTypeface());
    }

    public float getCompletionLevel() {
        return completionLevel;
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public float getIndicatorThickness() {
        return indicatorThickness;
    }

    //graphical override
    @Override
    public final void onDraw(Canvas canvas) {

        // Measured sizes are used, so the dial follows the last measure pass.
        final float width = getMeasuredWidth();
        final float height = getMeasuredHeight();

        final float middleX = width / 2;
        final float middleY = height / 2;

        final float radius = Math.min(width, height) / 2;
        final float indicatorTickness = this.indicatorThickness * radius;
        // The stroke is centred on innerRadius, so with a 100x100 view and thickness 0.2 the
        // radius is 50, the stroke 10 and the ring spans 40 to 50, its outer edge on the disc's
        // edge.
        final float innerRadius = radius - indicatorTickness / 2;


        final RectF outerBoundingBox = new RectF(middleX - radius, middleY - radius, middleX + radius, middleY + radius);
        final RectF innerBoundingBox = new RectF(middleX - innerRadius, middleY - innerRadius, middleX + innerRadius, middleY + innerRadius);

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(middleX, middleY, radius, paint);


        paint.setColor(emptyColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(indicatorTickness);
        // The whole ring is drawn in the empty colour first so the indicator arc painted next
        // covers only its share.
        canvas.drawArc(innerBoundingBox, -90, 360, false, paint);

        paint.setColor(indicatorColor);
        // -90 starts the arc at the top; a level of 0.4 sweeps 144 degrees, and a sweep of 360 or
        // more draws the full ring.
        canvas.drawArc(innerBoundingBox, -90, 360 * completionLevel, false, paint);


        //draw text
        String text = getText().toString();
        if (text == null || text.length() == 0) {
            return;
        }


        Typeface tf = getTypeface();

        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(tf);

        float textSizeSP = getTextSize();
        textPaint.setTextSize(textSizeSP);
        textPaint.setColor(getCurrentTextColor());

        //the line width
        int lineWidth = getMeasuredWidth();

        StaticLayout staticLayout = StaticLayout.Builder
                .obtain(text, 0, text.length(), textPaint, lineWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0, 1)
                .setIncludePad(false)
                .build();

        //compute text position in middle
        int textHeight = staticLayout.getHeight();
        // Translating by half the spare height centres the text block vertically over the dial.
        int yPosition = (getMeasuredHeight() - textHeight) / 2;

        canvas.save();
        canvas.translate(0, yPosition);

        staticLayout.draw(canvas);

        canvas.restore();

    }

    //setters and getters

    public void setCompletionLevel(float completionLevel) {
        // The setters only store values; changes appear on the next draw.
        this.completionLevel = completionLevel;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setIndicatorThickness(float indicatorThickness) {
        this.indicatorThickness = indicatorThickness;
    }
}
