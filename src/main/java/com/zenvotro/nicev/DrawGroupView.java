/*
 * Holds DrawInputView children in a vertical layout and keeps the fill and pen colors as hex
 * strings. applyColors pushes those colors onto every view in drawViews. Both constructors call
 * init, which scales spacing and inputViewHeight from dp to pixels with CacheCrypto.getDensity()
 * and selects the white-fill, dark-pen pair. The listener fields and setters only store values.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheCrypto;
import unnamed.Callback;
import unnamed.PenUpListener;

/**
 * A Root view for groups
 */
public class DrawGroupView extends LinearLayoutCompat {
    /**
     * applyColors is the only code here that reads this list; it is still empty when init runs, so
     * the first color pass changes no views.
     */
    public final ArrayList<DrawInputView> drawViews = new ArrayList<>();
    public DrawInputView focusedView = null;

    public String fillColor = "#2b2b2b"; // For now just define colors here, of course the user could set their own
    public String penColor = "#FFFFFF";

    public static final int DEFAULT_FLAGS = 0;

    public int spacing = 12; // 12dp
    public int inputViewHeight = 120;

    public Callback onMenuClickListener;

    public PenUpListener onPenUpListener = null;

    public DrawGroupView(Context context) {
        super(context);
        init();
    }

    /**
     * Scales the sizes in place, so a second call would scale them twice; each constructor calls
     * it exactly once.
     */
    public final void init() {
        setOrientation(LinearLayoutCompat.VERTICAL);
        spacing = (int)(spacing * CacheCrypto.getDensity());
        inputViewHeight = (int)(inputViewHeight * CacheCrypto.getDensity());

        applyColors(true);  // create the base pair
    }

    /**
     * true selects white fill with a dark pen and false the reverse; either way it overwrites
     * values stored through setFillColor or setPenColor.
     */
    public final void applyColors(boolean r) {
        if (r) {
            fillColor = "#FFFFFF";
            penColor = "#2b2b2b";
        } else {
            fillColor = "#2b2b2b";
            penColor = "#FFFFFF";
        }
        // Apply that to all input views
        for (DrawInputView vw : drawViews) {
            vw.setFillColor(fillColor);
            vw.setPenColor(penColor);
            vw.redrawBitmap(true);
        }
    }

    public DrawGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // Getters and Setters

    public List<DrawInputView> getDrawViews() {
        return drawViews;
    }

    public String getFillColor() {
        return fillColor;
    }

    /**
     * Stores the string only; views in drawViews keep their colors until applyColors runs, which
     * replaces this value.
     */
    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getPenColor() {
        return penColor;
    }

    public void setPenColor(String penColor) {
        this.penColor = penColor;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getInputViewHeight() {
        return inputViewHeight;
    }

    public void setInputViewHeight(int inputViewHeight) {
        this.inputViewHeight = inputViewHeight;
    }

    public void setOnMenuClickEvent(Callback oe) {
        this.onMenuClickListener = oe;
    }

    public void setOnPenUpEvent(PenUpListener sd) {
        this.onPenUpListener = sd;
    }

    public PenUpListener getOnPenUpEvent() {
        return onPenUpListener;
    }
}
