/*
 * Relays a check box change in one of two modes, chosen by the byte. In mode 0 the target is a
 * CheckBox array, and every box in it gets the new state. In any other mode the target is a
 * boolean array, and the state is stored at the index held in the button's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    /**
     * Its type must suit the mode, CheckBox[] for 0 and boolean[] otherwise, or the cast throws.
     */
    public final Object target;

    public CheckedChangeListener(Object target, byte i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean checked) {
        switch (mode) {
            case 0:
                // Propagate the state to every check box in the group
                CheckBox[] checkBoxes = (CheckBox[]) target;
                int len = checkBoxes.length;
                int i = 0;
                do {
                    if (i >= len) break;
                    checkBoxes[i].setChecked(checked);
                    i++;
                } while (true);
                break;
            default:
                // The button's tag holds its index in the answers array
                int idx = (Integer) cb.getTag();
                boolean[] answers = (boolean[]) target;
                // A tag of 2 with checked true sets answers[2] to true.
                answers[idx] = checked;
                break;
        }
    }
}
