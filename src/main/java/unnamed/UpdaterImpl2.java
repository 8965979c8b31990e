/*
 * When showDialog is true, opens a progress dialog over the controller's activity and keeps it in
 * the controller's dialog field; otherwise run does nothing.
 */
package unnamed;

import android.content.Context;

/** Kind 2: resetPending's posted step; shows the wait dialog when asked to. */
public final class UpdaterImpl2 implements Runnable {
    public final HeicUiController controller;
    public final boolean showDialog;
    public final byte kind;

    public UpdaterImpl2(HeicUiController controller, boolean showDialog, byte kind) {
        this.controller = controller;
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (showDialog) {
            controller.dialog = UiUtils.showProgressDialog((Context) controller.activity);
        }
    }
}
