package com.zenvotro.nicev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.gallatec.ncee.R;
import unnamed.IconUtils;

/**
 * A ChatButton is a round button whose bottom right corner is squared off, like a chat bubble
 */
public class ChatButton extends AppCompatTextView {
    public Bitmap icon;
    public int focusColor, unfocusColor;
    public float outlineWidth;
    public int textPad; // padding of text
    public final  Paint paint;
    public final TextPaint textPaint;

    public boolean pressed;    // this should not be registered on inflation and will only update when onTouch is being handled

    public ChatButton(Context context) {
        super(context);

        icon = null;
        focusColor = Color.WHITE;
        unfocusColor = Color.parseColor("#2196F3");  // blue-500
        outlineWidth = 8.f;
        textPad = 2;
        pressed = false;

        paint = new Paint();
        paint.setAntiAlias(true);

        // setup the text paint
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // onTouchEvent returns super's result, which is true only for clickable views; without it
        // the view would not receive the UP that clears pressed.
        setClickable(true); // in order to enable touches this view must be clickable
    }

    public ChatButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set defaults
        icon = null;
        focusColor = Color.WHITE;
        unfocusColor = Color.parseColor("#2196F3");  // blue-500
        outlineWidth = 8.f;
        textPad = 2;  // 2dp padding for text
        pressed = false;    // currently by default, it's not already pressed (-:

        // Now init the attributes

        TypedArray props = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView);
        try {
            // icon stays null when the attribute is absent or not a resource id.
            if (props.hasValue(14)) {
                int iconResource = props.getResourceId(14, 0);
                if (iconResource != 0)
                    icon = IconUtils.load(getContext(), iconResource);
            }
            focusColor = props.getColor(13, focusColor);
            unfocusColor = props.getColor(37, unfocusColor);
            outlineWidth = (float)props.getDimension(26, outlineWidth); // get the dimension from the resources
        } finally {
            props.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);

        // setup the text paint
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        setClickable(true); // in order to enable touches this view must be clickable
    }

    /**
     * Centered square inset by outlineWidth so the centered stroke stays inside the view. Example:
     * a 100x80 view with outline 8 gives side 64 and rect (18, 8, 82, 72). An outlineWidth over
     * half the smaller side makes the side negative.
     */
    public final RectF getContentBounds() {
        float requiredDiameter = Math.min(getWidth(), getHeight());
        float padding = (float)outlineWidth;
        requiredDiameter -= padding * 2.f;  // now get the remaining space for margin

        float marginX = (getWidth() - requiredDiameter) / 2.f;
        float marginY = (getHeight() - requiredDiameter) / 2.f;

        return new RectF(marginX, marginY, marginX + requiredDiameter, marginY + requiredDiameter);
    }

    /**
     * Lower half of the content square, pushed down by textPad, which is added as-is.
     */
    public final RectF getTextBounds() {
        RectF rect = getContentBounds();

        return new RectF(rect.left, rect.top + rect.height() / 2.f + textPad, rect.right, rect.bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getWidth() < 4 || getHeight() < 4) return;  // skip drawing while a side is too small
        getContentBounds();

        // Grab the interesting points
        RectF rect = getContentBounds();
        // Calculate in a clockwise fashion

        PointF p1 = new PointF(rect.right, rect.bottom);
        PointF p2 = new PointF(rect.left + rect.width() / 2.f, rect.bottom);
        PointF p3 = new PointF(rect.right, rect.top + rect.height() / 2f);

        // Now Draw the button
        Path path = new Path();
        // Starts at bottom center, runs to the squared bottom-right corner and up to the right
        // middle; the arc then goes counter-clockwise from 0° through top, left and bottom, 270°
        // in all, back to the start.
        path.moveTo(p2.x, p2.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.arcTo(new RectF(rect), 0f, -270f);
        path.close();

        // Init the fill paint
        paint.setStyle(Paint.Style.FILL);
        // Pressed and idle states swap colors: the fill uses one, and the icon, text and outline
        // use the other.
        paint.setColor(pressed ? focusColor : unfocusColor);    // -- get correct color

        canvas.drawPath(path, paint);   // Draw the path on canvas

        // Now draw the text
        RectF textRect = getContentBounds();
        RectF textRect2 = new RectF(textRect.left, textRect.top, textRect.right, textRect.top + textRect.height() / 2.f);    // construct the text rectangle
        RectF textRect3 = getTextBounds();

        // now setup the text color
        int colf = pressed ? unfocusColor : focusColor;
        // setup the icon
        RectF bitmapDstRect = null;
        if (icon != null) {
            RectF rectf1 = getContentBounds();
            RectF rectf2 = new RectF(rectf1.left, rectf1.top, rectf1.right, rectf1.top + rectf1.height() / 2.f);

            // now compute where to place the bitmap
            float bitmapSize = rectf2.height() * 2.f / 3.f ;

            // The icon is two thirds of the upper half's height, centered horizontally and resting
            // on the center line; a 64px content square gives 21.33px.
            float bitmapPosX = rectf2.left + (rectf2.width() - bitmapSize) / 2.f;
            float bitmapPosY = rectf2.height() - bitmapSize + rectf2.top;   // - this will position the bitmap at the bottom of the upper half

            bitmapDstRect = new RectF(bitmapPosX, bitmapPosY, bitmapPosX + bitmapSize, bitmapPosY + bitmapSize);    // Init the bitmap dst rect

            Bitmap newBitmap = IconUtils.tint(icon, colf);
            canvas.drawBitmap(newBitmap, null, bitmapDstRect, paint);
        }

        String text = getText().toString(); // get the text from the TextView
        if (text != null && text.length() != 0) { // Do not draw an empty String
            textPaint.setTypeface(getTypeface());
            textPaint.setTextSize(getTextSize());
            textPaint.setColor(pressed ? unfocusColor : focusColor);


            // The cast truncates; text wraps to this width and is not limited to the content
            // square's height.
            int requiredWidth = (int)textRect3.width();

            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, requiredWidth)
                    .setLineSpacing(0, 1.f)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setIncludePad(false)
                    .build();

            canvas.save();
            canvas.translate((int)textRect3.left, (int)textRect3.top);
            layout.draw(canvas);
            canvas.restore();
        }

        // Now draw the outline
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colf);
        paint.setStrokeWidth(outlineWidth);

        // Drawn last so the outline sits over the fill, icon and text.
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled button consumes every event without changing pressed or passing it to super,
        // so no click is performed.
        if (!isEnabled()) return true;
        final int action = event.getActionMasked();
        boolean oldPressed = pressed;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressed = true; break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: pressed = false; break;
        }

        // Redraws only when the state changes; ACTION_MOVE and other actions leave it as is.
        if (oldPressed != pressed) {
            invalidate();
        }

        return super.onTouchEvent(event);
    }

    // Getters and setters
    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        invalidate();
    }

    public int getFocusColor() {
        return focusColor;
    }

    public void setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        invalidate();
    }

    public int getUnfocusColor() {
        return unfocusColor;
    }

    public void setUnfocusColor(int unfocusColor) {
        this.unfocusColor = unfocusColor;
        invalidate();
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
        invalidate();
    }

    public int getTextPad() {
        return textPad;
    }

    public void setTextPad(int textPad) {
        this.textPad = textPad;
        invalidate();
    }
}
