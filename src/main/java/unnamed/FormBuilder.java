/*
 * Builds a vertical, scrolling form out of horizontal rows. Views go left to right into the
 * current row, each taking a fraction of the row's width. remainingWeight tracks how much of the
 * row is free, and a view needing more starts a new row. Every added view is stored in viewsByKey
 * under a key that is either given or generated. addSpinner and addLabel wrap a spinner or text
 * label in a WrappedInputBox with the builder's colors before adding it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FormBuilder {
    public final Context context;
    public final ScrollView scrollView;
    public final LinearLayout rootLayout;
    /**
     * Maps keys to added views. Adding again under an existing key replaces the mapping, but the
     * older view stays in its row.
     */
    public final HashMap viewsByKey;
    public LinearLayout currentRow;
    public float remainingWeight;
    /**
     * Base margin in pixels, set to 4dp by the constructor. With density 2.0 it is 8px, so rows
     * get 32px side margins and a 16px top margin.
     */
    public float marginPx = 0.0f;
    /**
     * These colors are packed ARGB ints, applied to each new input box and label.
     */
    public int focusColor = -16711936;
    public int unfocusColor = -12303292;
    public int textColor = -16777216;
    public int errorColor = -65536;

    public FormBuilder(Context context) {
        this.context = context;
        this.marginPx = Resources.getSystem().getDisplayMetrics().density * 4.0f;
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.viewsByKey = new HashMap();
        LinearLayout linearLayout = new LinearLayout(context);
        // The root is full width and wraps its rows' height. Orientation 1 stacks the rows
        // vertically.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(1);
        this.rootLayout = linearLayout;
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Leaves 14dp of padding below the last row.
        scrollView.setPadding(0, 0, 0, (int) (Resources.getSystem().getDisplayMetrics().density * 14.0f));
        scrollView.addView(linearLayout, layoutParams);
        this.scrollView = scrollView;
        // A first row must exist before any view is added, since addViewWithKey writes into
        // currentRow directly.
        startNewRow();
    }

    public final String addView(View view, float f, boolean z) {
        return addViewWithKey(view, f, z, generateKey(view));
    }

    /**
     * Adds the view and returns the key it was stored under. A null or empty key is replaced by a
     * generated one. z forces a new row only if the current row already has children. If f is 0 or
     * less, the view keeps its own width and uses none of remainingWeight. A fraction above 1
     * never fits, so it opens a new row each time and leaves remainingWeight negative.
     */
    public final String addViewWithKey(View view, float f, boolean z, String key) {
        if (key == null || key.length() == 0) {
            key = generateKey(view);
        }
        if (z && this.currentRow.getChildCount() > 0) {
            startNewRow();
        }
        float margin = this.marginPx;
        if (f > 0.0f) {
            // A view that does not fit the remaining fraction starts a new row. After a 0.5 view,
            // a 0.25 view still fits but a 0.75 view moves down. A small tolerance absorbs float
            // rounding, so fractions such as 0.1 or one third that fill a row still fit.
            if (f > this.remainingWeight + 1.0E-4f) {
                startNewRow();
            }
            this.currentRow.addView(view);
            // The params are read after addView because the row fills in LinearLayout params when
            // the view has none or has another kind, which keeps this cast valid.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = 0;
            // Rows have a weight sum of 100, so f = 0.25 becomes weight 25, a quarter of the row.
            // Width 0 lets the weight decide the width.
            layoutParams.weight = f * 100.0f;
            layoutParams.leftMargin = (int) margin;
            layoutParams.rightMargin = (int) margin;
            view.setLayoutParams(layoutParams);
            // After a 0.5 view and a 0.25 view, 0.25 of the row remains.
            this.remainingWeight -= f;
        } else {
            this.currentRow.addView(view);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = (int) margin;
            layoutParams.rightMargin = (int) margin;
            view.setLayoutParams(layoutParams);
        }
        this.viewsByKey.put(key, view);
        return key;
    }

    public final WrappedInputBox addSpinner(String text, float weight, int height, List items, String selectedValue, boolean newRow, String key, AdapterView.OnItemSelectedListener listener) {
        Context ctx = this.context;
        WrappedInputBox inputBox = new WrappedInputBox(ctx);
        inputBox.setFocusColor(this.focusColor);
        inputBox.setUnfocusColor(this.unfocusColor);
        inputBox.setErrorColor(this.errorColor);
        // The 100px width is replaced by width 0 once a positive weight is applied. The height is
        // taken in pixels as given.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, height);
        inputBox.setLayoutParams(lp);
        Spinner spinner = new Spinner(ctx);
        // Each item is shown through its toString.
        ArrayAdapter arr = new ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item, items);
        spinner.setAdapter(arr);
        if (selectedValue != null && selectedValue.length() > 0) {
            // The selection is applied without animation, and only when a non-empty value is
            // given.
            spinner.setSelection(arr.getPosition(selectedValue), false);
        }
        inputBox.setText(text);
        inputBox.setTextSize(16.0f);
        RelativeLayout.LayoutParams spLp = new RelativeLayout.LayoutParams(80, -2);
        spinner.setLayoutParams(spLp);
        inputBox.addView(spinner, spLp);
        addViewWithKey(inputBox, weight, newRow, key);
        // A null listener leaves the spinner without one.
        if (listener != null) {
            spinner.setOnItemSelectedListener(listener);
        }
        return inputBox;
    }

    /**
     * Copies the array into a list in the same order and delegates to addSpinner.
     */
    public final WrappedInputBox addSpinnerFromArray(String text, float weight, int height, String[] arr,
                                                     String selected, boolean newRow, String key, AdapterView.OnItemSelectedListener listener) {
        ArrayList list = new ArrayList();
        for (String value : arr) {
            list.add(value);
        }
        return addSpinner(text, weight, height, list, selected, newRow, key, listener);
    }

    public final WrappedInputBox addLabel(String txt, float w, int h, String lbl, boolean newRow, String key) {
        Context ctx = this.context;
        WrappedInputBox inputBox = new WrappedInputBox(ctx);
        inputBox.setFocusColor(this.focusColor);
        inputBox.setUnfocusColor(this.unfocusColor);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, h);
        inputBox.setLayoutParams(lp);
        TextView lblView = new TextView(ctx);
        lblView.setTextSize(16.0f);
        lblView.setText(lbl);
        lblView.setGravity(Gravity.CENTER_VERTICAL);
        lblView.setTextColor(this.textColor);
        inputBox.setText(txt);
        inputBox.setTextSize(16.0f);
        // The label is half the box height, using integer division, so h = 121 gives 60.
        RelativeLayout.LayoutParams lblLp = new RelativeLayout.LayoutParams(80, h / 2);
        lblView.setLayoutParams(lblLp);
        inputBox.setAddFeedback(false);
        inputBox.addView(lblView, lblLp);
        addViewWithKey(inputBox, w, newRow, key);
        return inputBox;
    }

    /**
     * The loop finds the smallest counter i for which base + i is not yet a key. For anonymous or
     * local classes getCanonicalName is null, so base becomes "null_".
     */
    public final String generateKey(View target) {
        String base = target.getClass().getCanonicalName() + "_";
        int i = 0;
        while (this.viewsByKey.containsKey(base + i)) {
            i++;
        }
        return ViewStringUtils.appendIntToMessage(i, base);
    }

    /**
     * Each row is horizontal with weight sum 100, and opening one resets remainingWeight to a full
     * row. The previous row is left in place even if it is empty.
     */
    public final void startNewRow() {
        LinearLayout row = new LinearLayout(this.context);
        row.setOrientation(0);
        row.setWeightSum(100.0f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        int m = (int) this.marginPx;
        lp.leftMargin = lp.rightMargin = m * 4;
        lp.topMargin = m * 2;
        this.rootLayout.addView(row, lp);
        row.setLayoutParams(lp);
        this.currentRow = row;
        this.remainingWeight = 1.0f;
    }
}
