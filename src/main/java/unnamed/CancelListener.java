package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of a tutor account prompt: kind 0 the token quantity prompt, kind 1 the email prompt.
 * Either way the account settings dialog comes back.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final HeicUiController controller;
    public final byte kind;

    public CancelListener(HeicUiController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        onCancel();
    }

    public final void onCancel() {
        controller.showAccountDialog(true);
    }
}
