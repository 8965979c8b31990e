/*
 * A dialog button listener that reopens the MultiSelectDialog it holds; the click uses neither
 * kind nor which, so every button it is set on reopens the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Re-select (kind 5) opens the MultiSelectDialog again.
 */
public final class ReselectListener implements DialogInterface.OnClickListener {
    public final MultiSelectDialog dialog;
    public final byte kind;

    public ReselectListener(MultiSelectDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.show();
    }
}
