/*
 * Gathers an alert's title, message, custom view, item list and up to three buttons through
 * chainable setters, and create copies them into a new BaseDialog. Nothing is applied until create
 * or show, so setters may be called in any order, and a later call overwrites an earlier one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects an alert's parts and builds a BaseDialog from them. params holds the message and
 * whether the dialog can be cancelled, and may be set directly.
 */
public class AlertDialogBuilder {
    public final Context context;
    public final AlertParams params;
    public CharSequence title;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;
    /**
     * Slot 0 holds the positive button and slot 1 the negative one; these setters leave slot 2
     * empty.
     */
    public final CharSequence[] buttonTexts = new CharSequence[3];
    public final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

    public AlertDialogBuilder(Context context) {
        this.context = context;
        this.params = new AlertParams();
        // Dialogs can be cancelled unless params.cancelable is cleared before create.
        this.params.cancelable = true;
    }

    public final AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public final AlertDialogBuilder setTitle(int titleId) {
        return setTitle(context.getText(titleId));
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public final AlertDialogBuilder setMessage(int messageId) {
        return setMessage(context.getText(messageId));
    }

    public final AlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public final AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemListener = listener;
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[0] = text;
        buttonListeners[0] = listener;
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(textId), listener);
    }

    public final AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        buttonTexts[1] = text;
        buttonListeners[1] = listener;
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    /**
     * Alias of setPositiveButton; both write slot 0, so the last call wins.
     */
    public final AlertDialogBuilder setPositive(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public final AlertDialogBuilder setNegative(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public final BaseDialog create() {
        BaseDialog dialog = new BaseDialog(context);
        dialog.setTitle(title);
        dialog.setMessage((CharSequence) params.message);
        dialog.setView(view);
        dialog.items = items;
        dialog.itemListener = itemListener;
        for (int i = 0; i < 3; i++) {
            // Slot i becomes button id -i-1, so 0 maps to -1, 1 to -2 and 2 to -3, the platform's
            // positive, negative and neutral ids. Empty slots pass a null text and listener.
            dialog.setButton(-i - 1, buttonTexts[i], buttonListeners[i]);
        }
        // One flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }

    public final BaseDialog show() {
        // Each call builds a new dialog from the current parts; the one returned is the handle for
        // dismissing it.
        BaseDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
