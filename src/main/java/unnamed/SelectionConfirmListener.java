package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * The Okay button of a MultiSelectDialog: hands the ticked items to its callback, or, when none
 * or not the required number (selectedIndex, when set) are ticked, asks to choose again.
 */
public final class SelectionConfirmListener implements DialogInterface.OnClickListener {
    public final MultiSelectDialog dialog;
    public final int size;
    public final CheckBox[] checkBoxes;

    public SelectionConfirmListener(MultiSelectDialog dialog, int size, CheckBox[] checkBoxes) {
        this.dialog = dialog;
        this.size = size;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList picked = new ArrayList();
        for (int i = 0; i < size; i++) {
            if (checkBoxes[i].isChecked()) {
                picked.add(dialog.items.get(i));
            }
        }
        if (picked.isEmpty()) {
            dialog.showReselectDialog("You did not select any " + dialog.emptyText + ".");
            return;
        }
        if (dialog.selectedIndex > 0 && picked.size() != dialog.selectedIndex) {
            dialog.showReselectDialog("You must select " + dialog.selectedIndex + " " + dialog.emptyText + ". You selected " + picked.size() + ".");
            return;
        }
        dialog.callback.onItems(picked);
    }
}
