/*
 * Draws a clickable rounded-rectangle button: a filled round rect, an optional stroked edge, an
 * optional icon and the view's text centred vertically. Touch events flip a pressed flag that
 * swaps the fill for a darker colour and trigger a redraw only when that flag changes, while the
 * base class still handles the click itself. Attributes from XML set colours, icon, sizes and
 * gravity; the instance initialiser sets defaults before either constructor body runs, so the XML
 * values override them.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ColorFormatter;
import unnamed.IconUtils;
import com.gallatec.ncee.R;

/**
 * All drawing is done here without calling the text view's own onDraw, so layout of the text
 * follows the rules in onDraw below.
 */
public class RoundButton extends AppCompatTextView {

    //Core utils

    public final Paint paint;
    public final TextPaint textPaint;

    //attributes

    public Bitmap icon;

    /**
     * Left unset it stays 0, which matches neither CENTER nor RIGHT, so the icon is drawn at the
     * left.
     */
    public int iconGravity;
    /**
     * Icon side as a fraction of the shorter side of the back rectangle.
     */
    public float iconRelativeSize;
    public int fillColor;
    /**
     * Corner radius as a fraction of half the shorter side; 1 rounds the short ends fully.
     */
    public float radiusRelativeSize;

    public int edgeWidth;

    /**
     * Set by onTouchEvent and read by onDraw to choose the fill colour.
     */
    public boolean pressed;

    //when true, the edge colour is a grey picked from the fill colour's luminance;
    //when false, the fill colour itself is used for the edge.
    public boolean modifyEdgeColor;
    public int iconTintColor;

    //Inits
    {
        // The initialiser runs after the superclass constructor and before each constructor body,
        // so every instance is clickable and starts from these defaults.
        setClickable(true);

        icon = null;
        iconRelativeSize = 0.6f;
        fillColor = Color.GREEN;
        radiusRelativeSize = 1;

        edgeWidth = 2;
        pressed = false;
        modifyEdgeColor = true;
        iconTintColor = Color.TRANSPARENT;
    }

    //constructors

    //allows the initialisation of this view in the code
    public RoundButton(Context context) {
        super(context);

        this.modifyEdgeColor = true;
        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
    }

    //allows the initialisation of this layout from ".xml" files
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.NiceView, 0, 0);

        try {
            // The tint is read first because the icon loaded just below is tinted with it, and
            // only when the tint is not transparent.
            iconTintColor = a.getColor(16, iconTintColor);

            // The icon is loaded only when the attribute exists and resolves to a non-zero
            // resource id.
            if(a.hasValue(14)) {
                int id = a.getResourceId(14, 0);

                if(id != 0) {
                    icon = IconUtils.loadBitmap(getContext(), id);

                    if (iconTintColor != Color.TRANSPARENT) {
                        icon = IconUtils.tintBitmap(icon, iconTintColor);
                    }
                }

            }

            iconGravity = a.getInteger(25, iconGravity);

            iconRelativeSize = a.getFloat(15, iconRelativeSize);

            fillColor = a.getColor(12, fillColor);

            radiusRelativeSize = a.getFloat(31, radiusRelativeSize);

            // The dimension is cut to whole pixels by the int cast.
            edgeWidth = (int) a.getDimension(26, edgeWidth);
        } finally {
            a.recycle();
        }

        this.modifyEdgeColor = true;

        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
    }

    //general utils

    private RectF getBackBound() {

        float left = getWidth();
        float top = getHeight();

        // Insets by half the edge width so the centred stroke stays inside the view, for example a
        // 100x40 view with edge 2 gives (1, 1, 99, 39).
        float margin = edgeWidth / 2f;

        return new RectF(margin, margin, left - margin, top - margin);
    }

    private int getEdgeColor() {
        if (!modifyEdgeColor) {
            return fillColor;
        }

        // relative luminance of the fill colour decides between a dark and a light edge
        double luminance = (0.299 * Color.red(fillColor)
                + 0.587 * Color.green(fillColor)
                + 0.114 * Color.blue(fillColor))
                / 255;

        if (luminance > 0.6) {
            return Color.DKGRAY;
        } else {
            return Color.LTGRAY;
        }
    }

    private int getKeyDownColor() {
        // The pressed colour is derived from the fill colour with factor 0.6 through
        // ColorFormatter.
        return ColorFormatter.scaleColor(0.6f, fillColor);
    }

    //Renders text and shit

    @Override
    public final void onDraw(Canvas canvas) {

        // Views smaller than 4 pixels on either side draw nothing at all.
        if (getWidth() < 4 || getHeight() < 4) {
            return;
        }

        float outerMargin = getWidth() / 2;

        float innerMargin = getHeight() / 2;

        RectF backBound = getBackBound();
        float backBoundShortSide = Math.min(backBound.width(), backBound.height());
        // For a 98x38 back rectangle and relative size 1 the radius is 19, half the short side.
        float keyRadius = backBoundShortSide * radiusRelativeSize / 2;

        int KeyColor = fillColor;

        if (pressed) {
            KeyColor = getKeyDownColor();
        }

        paint.setColor(KeyColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(backBound, keyRadius, keyRadius, paint);

        // A zero or negative edge width skips the stroke, and the paint stays in fill style for
        // the icon.
        if (edgeWidth > 0) {
            paint.setColor(getEdgeColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(edgeWidth);
            canvas.drawRoundRect(backBound, keyRadius, keyRadius, this.paint);
        }

        if (icon != null) {
            float outerWidth = getWidth();
            float outerHeight = getHeight();

            RectF backBound2 = getBackBound();
            float backBound2ShortEdge = Math.min(backBound2.width(), backBound2.height());
            float iconSize = backBound2ShortEdge * iconRelativeSize;

            // The icon is centred vertically; for the default left placement its left gap equals
            // its top gap.
            float iconTop = (outerHeight - iconSize) / 2;
            float iconLeft = iconTop;

            if (iconGravity == Gravity.CENTER) {
                iconLeft = (outerWidth - iconSize) / 2;
            } else if (iconGravity == Gravity.RIGHT) {
                // Mirrors the left placement, for example a 98x38 back rectangle at left 1 with
                // icon 22.8 and top 8.6 gives left 98 - 22.8 - 8.6 + 1 = 67.6.
                iconLeft = backBound2.width() - iconSize - iconTop + backBound2.left;
            }

            canvas.drawBitmap(icon, null, new RectF(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize), paint);
        }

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
        int lineWidth = getWidth();

        //the text alignment
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

        // Gravity is compared for exact equality, so any other value, including combined flags,
        // centres the text.
        if (getGravity() == Gravity.LEFT) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (getGravity() == Gravity.RIGHT) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        // The layout spans the full view width, so alignment is measured from the view edges
        // rather than the back rectangle.
        StaticLayout staticLayout = StaticLayout.Builder
                .obtain(text, 0, text.length(), textPaint, lineWidth)
                .setLineSpacing(0, 1)
                .setAlignment(alignment)
                .setIncludePad(false)
                .build();

        //compute text position in middle
        int textHeight = staticLayout.getHeight();
        // Translating by half the spare height centres the laid-out block vertically.
        int yPosition = (getHeight() - textHeight) / 2;

        canvas.save();
        canvas.translate(0, yPosition);

        staticLayout.draw(canvas);

        canvas.restore();

    }

    //react to touch events

    @Override
    public final boolean onTouchEvent(MotionEvent e) {

        if (!isEnabled()) {
            // A disabled button consumes every event without changing the pressed state.
            return true;
        }

        int action = e.getActionMasked();

        //stores the current state of this widget and is used to facilitate onDraw updates
        boolean pastState = pressed;

        if (action == MotionEvent.ACTION_DOWN) {
            pressed = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }

        // Redraws only on a real change, so move events that keep the state do not repaint.
        if (pastState != pressed) {
            invalidate();
        }


        //the base class handles the click itself
        return super.onTouchEvent(e);
    }

    //getters = setters

    public int getFillColor() {
        return fillColor;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getIconGravity() {
        return iconGravity;
    }

    public float getIconRelativeSize() {
        return iconRelativeSize;
    }

    public int getIconTintColor() {
        return iconTintColor;
    }

    public float getRadiusRelativeSize() {
        return radiusRelativeSize;
    }

    /**
     * The setters only store values; changes appear on the next draw.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
    }

    public void setIconRelativeSize(float iconRelativeSize) {
        this.iconRelativeSize = iconRelativeSize;
    }

    public void setIconTintColor(int iconTintColor) {
        this.iconTintColor = iconTintColor;
    }

    public void setModifyEdgeColor(boolean modifyEdgeColor) {
        this.modifyEdgeColor = modifyEdgeColor;
    }

    public void setRadiusRelativeSize(float radiusRelativeSize) {
        this.radiusRelativeSize = radiusRelativeSize;
    }
}
