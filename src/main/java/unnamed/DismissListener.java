package unnamed;

import android.content.DialogInterface;

/**
 * Closes the live chat when its window is dismissed; the support menu opens a new one next time.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final LiveChatController controller;

    public DismissListener(LiveChatController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        controller.close();
    }
}
