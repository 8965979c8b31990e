/*
 * Run shows an alert on the controller's activity that back and outside taps cannot close. This
 * object is also the OK button's listener, so OK is the only way to close it: OK dismisses the
 * dialog, then runs action. Neither method reads kind.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Kind 2: shows message under title; OK runs the action. */
public final class ProcessRecordImpl1 implements Runnable, DialogInterface.OnClickListener {
    public final HeicUiController controller;
    public final String message;
    public final String title;
    public final Runnable action;
    public final byte kind;

    public ProcessRecordImpl1(HeicUiController controller, String message, String title, Runnable action, byte kind) {
        this.controller = controller;
        this.message = message;
        this.title = title;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder((Context) controller.activity).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton("OK", this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the action runs with the dialog already gone.
        dialog.dismiss();
        action.run();
    }
}
