package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Kind 2: the tutor account settings dialog was cancelled; its form leaves the dialog so the next
 * showAccountDialog(true) can show it in a new one.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final HeicUiController controller;
    public final byte kind;

    public ProgressCancelListener(HeicUiController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ScrollView form = (ScrollView) controller.corners;
        ViewGroup parent = (ViewGroup) form.getParent();
        if (parent != null) {
            parent.removeView(form);
        }
        controller.dialog = null;
    }
}
