/*
 * A text view that draws its text centred with a horizontal line filling the space on each side,
 * or one full-width line when the text is empty. It replaces the normal TextView drawing and
 * copies the current colour, size and typeface into its own paint on every draw. The line width
 * comes from an integer attribute, falling back to the display density.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;

public class LineTextView extends AppCompatTextView
{

    public final TextPaint tPaint;


    /**
     * Only views built in code keep this default of 4; the XML constructor replaces it.
     */
    public int lineWidth = (int) (4 * 1F);


    public LineTextView(Context context)
    {
        super(context);

        tPaint = new TextPaint();
        tPaint.setAntiAlias(true);

    }

    public LineTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The density is truncated to int, e.g. 2.75 gives 2, and is then overridden by the
        // attribute when it is set.
        lineWidth = (int) (getResources()
                .getDisplayMetrics().density * 1F);


        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);

        try
        {
            // Read with getInteger, so the value is taken as raw pixels and is not scaled by
            // density.
            lineWidth = a.getInteger(21, lineWidth);
        }
        finally
        {
            a.recycle();
        }


        tPaint = new TextPaint();
        tPaint.setAntiAlias(true);


    }

    public int getLineWidth()
    {
        return lineWidth;
    }


    @Override
    public final void onDraw(Canvas canvas)
    {


        tPaint.setColor(getCurrentTextColor());
        tPaint.setTextSize(getTextSize());
        tPaint.setTypeface(getTypeface());

        tPaint.setStrokeWidth(lineWidth);


        tPaint.setStyle(Paint.Style.STROKE);


        float w = getMeasuredWidth(), h = getMeasuredHeight();

        // With no text, one line runs across the full width at half the height.
        if (getText() == null || ((getText().toString()).length() == 0))
        {
            canvas.drawLine(0, h / 2F, w, h / 2F, tPaint);

            return;
        }


        String text = getText().toString();


        Rect rect = new Rect();
        tPaint.getTextBounds(text, 0, text.length(), rect);

        // Centres the text's ink bounds, e.g. a width of 300 and text 100 pixels wide give startX
        // 100 and endX 200.
        float startX = (w - rect.width()) / 2F;
        float startY = (h - rect.height()) / 2F;
        float endX = startX + rect.width();
        float endY = startY + rect.height();
        RectF textRect = new RectF(startX, startY, endX, endY);

        // Each side line stops 12 pixels from the text and is drawn at h / 2 + lineWidth / 2.
        RectF left = new RectF(0, h / 2F + lineWidth / 2F, textRect.left - 12, h / 2F + lineWidth / 2F);
        RectF right = new RectF(textRect.right + 12, h / 2F + lineWidth / 2F, w, h / 2F + lineWidth / 2F);

        canvas.drawLine(left.left, left.top, left.right, left.top, tPaint);
        canvas.drawLine(right.left, right.top, right.right, right.top, tPaint);


        tPaint.setStyle(Paint.Style.FILL);

        // getTextBounds measures from the baseline origin, so subtracting rect.left and
        // rect.bottom turns the centred box back into a drawText origin, e.g. a box bottom of 60
        // and a rect.bottom of 5 put the baseline at 55.
        canvas.drawText(text, textRect.left - rect.left, textRect.bottom - rect.bottom, tPaint);

    }

    public void setLineWidth(int lineWidth)
    {
        this.lineWidth = lineWidth;


    }



}
