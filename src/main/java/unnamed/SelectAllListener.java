/*
 * Mirrors a master checkbox onto the item checkboxes: each change copies the new state into the
 * state array and into every box, up to items.size().
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ArrayList items;
    public final boolean[] checkedStates;
    public final CheckBox[] checkBoxes;

    public SelectAllListener(ArrayList arrayList, boolean[] zArr, CheckBox[] checkBoxArr) {
        this.items = arrayList;
        this.checkedStates = zArr;
        this.checkBoxes = checkBoxArr;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.items;
            // Both arrays need at least items.size() entries. setChecked may also fire each box's
            // own change listener when its state flips.
            if (i < arrayList.size()) {
                this.checkedStates[i] = z;
                this.checkBoxes[i].setChecked(z);
                i++;
            } else {
                return;
            }
        }
    }
}
