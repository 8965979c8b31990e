/*
 * Draws a rounded outline around its first child, the input box, with a label set into a gap in
 * the top edge and an optional feedback line below. All geometry is in units of the view height.
 * updateLayout turns the current size into four bounds rectangles, and layoutInputBox copies the
 * input box rectangle into the child's margins and width. onDraw relies on those bounds, so it
 * lays out the child on its first draw with a usable size, and onSizeChanged repeats this. The
 * color used for outline and text is the error color first, then the focus color, then the
 * unfocused color.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.FocusChangeHandler;
import com.gallatec.ncee.R;

public class WrappedInputBox extends RelativeLayout {

    public String feedbackText = "";
    public int unfocusColor = Color.DKGRAY;
    public int focusColor = Color.parseColor("#303F9F");
    public int errorColor = Color.RED;

    public boolean focused = false;
    public boolean inputError = false;
    public float relativeRadius = 0.25f; //Relative to half the height of the box, [0, 1], 0 == no rounding, 1 = fully rounded
    public boolean addOutline = true;
    public boolean addFeedback = true;
    public float outlineWidth = 1f;

    public Paint paint;

    public String text = "";
    public float textSize = 14;
    public TextPaint textPaint;
    public Size textExtent = new Size(0, 0);

    public RectF outlineBounds;
    public RectF textBounds;
    public RectF feedbackBounds;
    public RectF inputBoxBounds;

    /**
     * Set by the first onDraw that lays out the child and never cleared, so later layouts come
     * from onSizeChanged.
     */
    public boolean layoutDone = false;

    public int getErrorColor() {
        return errorColor;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public int getFocusColor() {
        return focusColor;
    }

    /**
     * Only the first child is treated as the input box; the layout code here positions no other
     * child.
     */
    public View getInputBox() {
        if(getChildCount() == 0)
            return null;

        return getChildAt(0);
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public float getRadius() {
        // Capped at half the outline height so the corner arcs never overlap.
        float maxRadius = Math.max(0f, (getUnitSize()*5 - 1)/2f);
        // Example: height 160 with feedback gives unit 20 and cap (100 - 1)/2 = 49.5;
        // relativeRadius 0.25 gives 0.25*160/2 = 20, so the radius is 20.
        return Math.min((relativeRadius * getHeight())/2, maxRadius);
    }

    public float getRelativeRadius() {
        return relativeRadius;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfocusColor() {
        return unfocusColor;
    }

    public float getUnitSize() {
        // getHeight() is an int, so the division truncates before becoming a float: height 165
        // with feedback gives 165/8 = 20, not 20.625.
        return getHeight()/(addFeedback?8:6) ;
    }

    /**
     * Reports the flag set through setFocused, not the view's own focus state; that flag picks the
     * outline color.
     */
    @Override
    public final boolean isFocused() {
        return focused;
    }

    public WrappedInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.NiceView, 0, 0);

        try {
            if(attributes.hasValue(11))
                feedbackText = attributes.getString(11);
            unfocusColor = attributes.getColor(37, unfocusColor);
            focusColor = attributes.getColor(13, focusColor);
            errorColor = attributes.getColor(10, errorColor);
            relativeRadius = attributes.getFloat(32, relativeRadius);
            addOutline = attributes.getBoolean(1, addOutline);
            addFeedback = attributes.getBoolean(0, addFeedback);
            outlineWidth = attributes.getDimension(26, outlineWidth);
        }
        finally {
            attributes.recycle();
        }

        // The label is read from the standard android:text attribute in a second array; if the
        // attribute is missing, text stays empty.
        TypedArray textAttribute = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.text});

        try {
            CharSequence textAttr = textAttribute.getText(0);
            if(textAttr != null)
                text = textAttr.toString();
        }
        finally {
            textAttribute.recycle();
        }

        init();
    }

    /**
     * Must run after the fields are loaded, because it creates paint and textPaint, which
     * measureText, drawText and onDraw use.
     */
    public final void init() {
        //Device specific scale can be accessed here
        textSize *= Resources.getSystem().getDisplayMetrics().scaledDensity;
        outlineWidth *= Resources.getSystem().getDisplayMetrics().density;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(outlineWidth);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        measureText();

        View inputBox = getInputBox();

        updateLayout();

        // Children inflated from XML are added after the constructor, so getInputBox can be null
        // here; onViewAdded sets the listener again once a child arrives.
        if (inputBox != null) inputBox.setOnFocusChangeListener(new FocusChangeHandler(this, (byte)1));

        //View group default is true for this option - make sure the canvas is drawn...
        setWillNotDraw(false);
    }

    /*
    Layout is given in units of the height (divided by 8 if feedback is used, else by 6):
        - If feedback is used, layout is a vertical stack of:
            - [1 unit: empty space]
            - [5 units: input box, outline border]
            - [2 unit: feedback text]
        - If no feedback is used, layout is a vertical stack of:
            - [1 unit: empty space]
            - [5 units: input box, outline border]
    The input box is horizontally aligned as:
        - [1 unit: empty space]
        - [remaining width: text input box]
        - [1 units: empty space]
    The text is drawn over the top 2 units, right of the rounded corner
    Outline is placed 1 unit from top, rounded off over the radius and open for the text
    */

    public final void updateLayout() {

        int w = getWidth();
        int h = getHeight();

        float u = getUnitSize();
        float outlineBorder = outlineWidth+1;

        // Example: width 400, height 160 with feedback, outlineWidth 2 gives u = 20 and
        // outlineBorder 3. outlineBounds is (3, 20, 397, 119), textBounds starts at max(20, 20 +
        // 2) + 12 = 34 over the top 40 pixels, and feedbackBounds is (2, 120, 400, 160).
        outlineBounds = new RectF(outlineBorder, u, w - outlineBorder, u*5 -1 + u);
        textBounds = new RectF(Math.max(u,getRadius() + outlineWidth) + 12, 0, w, 2*u);
        feedbackBounds = new RectF(outlineWidth, h-2*u, w, h);

        //Layout input box
        u = getUnitSize();
        w = getWidth();

        View inputBox = getInputBox();
        if(inputBox == null) {
            inputBoxBounds = new RectF();
            return;
        }

        // Centers the child vertically inside the outline by its measured height: with the numbers
        // above and a 40 pixel child, top = 20 + (99 - 40)/2 = 49.5, and the box spans x from 20
        // to w - u = 380.
        float top = outlineBounds.top  + (outlineBounds.height() - inputBox.getMeasuredHeight())/2f ;
        float left = u;
        float bottom = top + inputBox.getMeasuredHeight();

        inputBoxBounds = new RectF(left, top, w - 2*u + u, bottom);

    }

    /**
     * onDraw sizes the gap in the outline from textExtent. Because of the 16 pixel padding, an
     * empty string measures 16 wide, while null gives zero.
     */
    public final void measureText() {
        if(text == null) {
            textExtent = new Size(0, 0);
            return;
        }

        Rect temp = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), temp);

        //Add horizontal padding to the measured width
        textExtent = new Size(temp.width() + 16, temp.height());
    }

    public final void drawText(Canvas canvas, int color, RectF rect, String string, float scaleFactor) {

        if(string == null || string.length() == 0)
            return;

        // scaleFactor lets the feedback line draw at 0.8 of the label size; textPaint keeps the
        // size and color of the last call.
        float textScaledSize = getTextSize()*scaleFactor;

        textPaint.setTextSize(textScaledSize);
        textPaint.setColor(color);

        int width = (int)rect.width();

        // StaticLayout wraps the string to the rectangle's width, and the vertical centering below
        // uses the full wrapped height.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(string, 0, string.length(), textPaint, width)
                .setLineSpacing(0.0f, 1.0f)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build();

        int textHeight = staticLayout.getHeight();

        int x = (int)rect.left; //Horizontal alignment is left
        int y = (int)(rect.top + (rect.height() - textHeight)/2f); //Vertical alignment is centered

        canvas.save();
        canvas.translate(x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    public final void layoutInputBox() {

        View inputBox = getInputBox();

        updateLayout();

        if(inputBox == null)
            return;

        // RelativeLayout children carry RelativeLayout.LayoutParams. Only the margins and width
        // are set here, so the child keeps its own height.
        LayoutParams params = (LayoutParams)inputBox.getLayoutParams();

        params.leftMargin = (int)inputBoxBounds.left;
        params.topMargin = (int)inputBoxBounds.top;
        params.width = (int)inputBoxBounds.width();

        inputBox.setLayoutParams(params);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        if(w<4 || h<4)
            return;

        // The bounds depend on getWidth and getHeight, so the child is positioned on the first
        // draw that has a real size.
        if(!layoutDone) {
            layoutInputBox();
            layoutDone = true;
        }

        //Draw the border
        int color = inputError?errorColor:(focused?focusColor:unfocusColor);
        paint.setColor(color);

        if(addOutline) {
            paint.setStyle(Paint.Style.STROKE);

            //Draw the outline, allowing for space for the text to be drawn
            RectF rect = outlineBounds;

            Path path = new Path();
            float outlineRadius = getRadius();

            float textW = textExtent.getWidth();

            if(text == null || text.length() == 0) {
                path.addRoundRect(rect, outlineRadius, outlineRadius, Path.Direction.CW);
            }
            else {

                // With a label, the path is traced by hand. It runs up the left side and the
                // top-left arc, then along the top to 10 pixels before the label. A moveTo skips
                // to 2 pixels past the label's measured end. The path then continues through the
                // right arcs, the bottom and the bottom-left arc. The min and max calls keep the
                // gap within the straight part of the top edge.
                float x2 = 2*outlineRadius;

                RectF tempRect = new RectF(rect);

                float l = rect.left;
                float t = rect.top;
                float h2 = rect.height();

                path.moveTo(l, t + h2 - outlineRadius);
                path.lineTo(l, t + outlineRadius);

                tempRect.left = l;
                tempRect.top = t;
                tempRect.right = l + x2;
                tempRect.bottom = t + x2;
                path.arcTo(tempRect, 180, 90);

                path.lineTo(Math.max(l + outlineRadius, textBounds.left - 10), t);
                path.moveTo(Math.min(rect.right - outlineRadius, textBounds.left + textW + 2), t);
                path.lineTo(rect.right - outlineRadius, t);

                float x1 = tempRect.width();

                tempRect.left = rect.right - x2;
                tempRect.right = tempRect.left + x1;
                path.arcTo(tempRect, 270, 90);
                path.lineTo(rect.right, rect.bottom - outlineRadius);

                float y1 = tempRect.height();

                tempRect.top = rect.bottom - x2;
                tempRect.bottom = tempRect.top + y1;

                path.arcTo(tempRect, 0, 90);
                path.lineTo(l + outlineRadius, rect.bottom);

                float x3 = tempRect.width();

                tempRect.left = l;
                tempRect.right = l + x3;
                path.arcTo(tempRect, 90, 90);
            }

            //Draw the outline as a path
            canvas.drawPath(path, paint);
        }

        //Draw text
        if (textExtent.getWidth() > 0) {
            // Empty text still measures 16 wide and reaches drawText, which returns early on an
            // empty string.
            drawText(canvas, color, textBounds, text, 1.0f);
        }


        if (addFeedback) {
            //Feedback text
            if (feedbackText != null && feedbackText.length()>0)
                drawText(canvas, color, feedbackBounds, feedbackText, 0.8f);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // A size change moves every bound, so the child is laid out again here, not only on the
        // first draw.
        layoutInputBox();

        invalidate();
    }

    @Override
    public final void onViewAdded(View child) {

        super.onViewAdded(child);

        View inputBox = getInputBox();
        updateLayout();

        // Setting the listener for each added child makes sure the first child gets one even when
        // children arrive after init ran.
        if (inputBox != null) inputBox.setOnFocusChangeListener(new FocusChangeHandler(this, (byte)1));

        invalidate();
    }

    public void setAddFeedback(boolean flag) {

        addFeedback = flag;
        // Switching feedback changes the unit from height/8 to height/6, so all bounds are
        // recomputed; the child's params change only when layoutInputBox next runs.
        updateLayout();

        invalidate();
    }

    public void setAddOutline(boolean flag) {
        addOutline = flag;

        invalidate();
    }

    public void setErrorColor(int value) {

        errorColor = value;

        invalidate();
    }

    public void setFeedbackText(String value) {

        feedbackText = value;

        invalidate();
    }

    public void setFocusColor(int value) {
        focusColor = value;

        invalidate();
    }

    public void setFocused(boolean flag) {
        boolean changed = focused != flag;
        focused = flag;

        if(changed) {
            invalidate();
        }
    }
    public void setInputError(boolean flag) {
        boolean changed = inputError != flag;
        inputError = flag;

        if(changed)
            invalidate();
    }

    public void setOutlineWidth(float value) {
        outlineWidth = value;

        paint.setStrokeWidth(value);
    }

    public void setRelativeRadius(float value) {
        relativeRadius = value;

        updateLayout();
        invalidate();
    }

    public void setText(String value) {

        text = value;
        measureText();

        invalidate();
    }

    public void setTextSize(float textSize) {
        // Callers pass an unscaled size. The label is remeasured so the outline gap fits the new
        // size.
        this.textSize = textSize * Resources.getSystem().getDisplayMetrics().scaledDensity;

        textPaint.setTextSize(this.textSize);
        measureText();

        updateLayout();
        invalidate();
    }

    public void setUnfocusColor(int value) {

        unfocusColor = value;

        invalidate();
    }

    public WrappedInputBox(Context context) {
        super(context);

        init();
    }
}
