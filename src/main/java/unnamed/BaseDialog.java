package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * An alert dialog: a title, a message or a list of items or a custom view, and up to three
 * buttons. A button or item click hands the dialog and the index or button id to its listener,
 * then dismisses the dialog.
 */
public class BaseDialog extends AppDialog {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;
    public final CharSequence[] buttonTexts = new CharSequence[3];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    public TextView messageView;
    // The buttons made in onCreate, at the same index as their texts; an unset one stays null.
    public final Button[] buttons = new Button[3];

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        super.setTitle(title);
    }

    public final void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    public final void setView(View view) {
        this.view = view;
    }

    /**
     * which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL.
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        int index = -which - 1;
        buttonTexts[index] = text;
        buttonListeners[index] = listener;
    }

    /**
     * The button made for which once the dialog is shown (its OnShowListener may replace the
     * button's click listener), or null.
     */
    public final Button getButton(int which) {
        return buttons[-which - 1];
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // The title is drawn in the content, so the window shows none of its own.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(16), dp(20), dp(8));
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, dp(12));
            root.addView(titleView);
        }
        LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(messageView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setMessage(message);
        if (items != null) {
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items));
            list.setOnItemClickListener(new ItemClick(this));
            root.addView(list, fill);
        }
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        // Neutral, negative, positive from left to right, as in a platform alert dialog.
        int[] order = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int which : order) {
            CharSequence text = buttonTexts[-which - 1];
            if (text == null) {
                continue;
            }
            Button button = new Button(context, null, android.R.attr.buttonBarButtonStyle);
            button.setText(text);
            button.setOnClickListener(new ButtonClick(this, which));
            buttons[-which - 1] = button;
            bar.addView(button);
        }
        root.addView(bar);
        setContentView(root);
    }

    /**
     * A click on a button: its listener runs, then the dialog closes.
     */
    private static final class ButtonClick implements View.OnClickListener {
        private final BaseDialog dialog;
        private final int which;

        ButtonClick(BaseDialog dialog, int which) {
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            DialogInterface.OnClickListener listener = dialog.buttonListeners[-which - 1];
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        }
    }

    /**
     * A click on an item: the item listener gets its position, then the dialog closes.
     */
    private static final class ItemClick implements AdapterView.OnItemClickListener {
        private final BaseDialog dialog;

        ItemClick(BaseDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (dialog.itemListener != null) {
                dialog.itemListener.onClick(dialog, position);
            }
            dialog.dismiss();
        }
    }
}
