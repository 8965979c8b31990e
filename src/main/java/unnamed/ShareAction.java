package unnamed;

import android.content.DialogInterface;

/**
 * A dialog's share button: runs the share job it was given.
 */
public final class ShareAction implements DialogInterface.OnClickListener {
    public final Runnable action;

    public ShareAction(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.run();
    }
}
