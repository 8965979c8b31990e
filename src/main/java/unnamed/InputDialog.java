package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvotro.nicev.WrappedInputBox;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A dialog holding a form: messages, headers, labelled input boxes and check boxes laid out by a
 * FormBuilder, a title and two buttons. Fields added with a key can be read back by that key.
 */
public final class InputDialog {
    public final Context context;
    public final FormBuilder form;
    public final Settings dialogBuilder = new Settings();
    public String title = "";
    public String positiveText;
    public String negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public AlertDialog dialog;

    /**
     * dismissOnTouch: whether a touch outside the dialog closes it.
     */
    public static final class Settings {
        public boolean dismissOnTouch = true;
    }

    public InputDialog(Context context) {
        this.context = context;
        this.form = new FormBuilder(context);
    }

    /**
     * A full-width line of text on a new row.
     */
    public TextView addMessage(String text, String key) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16.0f);
        view.setTextColor(form.textColor);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        form.addViewWithKey(view, 1.0f, true, key);
        return view;
    }

    /**
     * A bold message, used above a group of fields.
     */
    public TextView addHeader(String text, String key) {
        TextView view = addMessage(text, key);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    /**
     * A text field of the given height inside a box labelled with label; weight is its share of
     * a row and newRow starts a new one.
     */
    public WrappedInputBox addInputBox(String label, float weight, int height, String value, boolean newRow, String key) {
        WrappedInputBox inputBox = new WrappedInputBox(context);
        inputBox.setFocusColor(form.focusColor);
        inputBox.setUnfocusColor(form.unfocusColor);
        inputBox.setErrorColor(form.errorColor);
        inputBox.setLayoutParams(new LinearLayout.LayoutParams(100, height));
        EditText editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextSize(16.0f);
        editText.setTextColor(form.textColor);
        editText.setText(value);
        inputBox.setText(label);
        inputBox.setTextSize(16.0f);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(80, -2);
        editText.setLayoutParams(editParams);
        inputBox.addView(editText, editParams);
        form.addViewWithKey(inputBox, weight, newRow, key);
        return inputBox;
    }

    public CheckBox addCheckBox(String label, String key, boolean checked) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(label);
        checkBox.setTextColor(form.textColor);
        checkBox.setChecked(checked);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        form.addViewWithKey(checkBox, 1.0f, true, key);
        return checkBox;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        setPositiveButton(context.getString(resId), listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        setNegativeButton(context.getString(resId), listener);
    }

    /**
     * Builds and shows the dialog with the form as its content.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(form.scrollView);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(dialogBuilder.dismissOnTouch);
        dialog.show();
    }

    /**
     * Builds the dialog without showing it, so button listeners can be attached after show().
     */
    public BaseDialog create() {
        BaseDialog baseDialog = new BaseDialog(context);
        baseDialog.setTitle(title);
        baseDialog.setView(form.scrollView);
        if (positiveText != null) {
            baseDialog.setButton(-1, positiveText, positiveListener);
        }
        if (negativeText != null) {
            baseDialog.setButton(-2, negativeText, negativeListener);
        }
        baseDialog.setCanceledOnTouchOutside(dialogBuilder.dismissOnTouch);
        return baseDialog;
    }

    public void showDialog() {
        show();
    }

    /**
     * The current value of every input by key: the text of input boxes, the chosen item of
     * selects, and "true" or "false" for check boxes.
     */
    public HashMap getValues() {
        HashMap values = new HashMap();
        Iterator it = form.viewsByKey.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            View view = (View) entry.getValue();
            if (view instanceof WrappedInputBox) {
                View input = ((WrappedInputBox) view).getInputBox();
                if (input instanceof Spinner) {
                    Object selected = ((Spinner) input).getSelectedItem();
                    values.put(entry.getKey(), selected == null ? "" : selected.toString());
                } else if (input instanceof TextView) {
                    values.put(entry.getKey(), ((TextView) input).getText().toString());
                }
            } else if (view instanceof CheckBox) {
                values.put(entry.getKey(), String.valueOf(((CheckBox) view).isChecked()));
            }
        }
        return values;
    }

    public HashMap collectValues() {
        return getValues();
    }
}
