/*
 * Takes the first picked level, stores its 1-based position among the course levels on the owner's
 * selection, and adds it as a single item to the picker's container.
 */
package unnamed;

import java.util.List;

/** Kind 9: the competitive level picked for the course adviser; levels count from 1. */
public final class DispatchingCallback implements ListCallback {
    public final PickerClickListener picker;
    public final byte kind;

    public DispatchingCallback(PickerClickListener picker, byte kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public final void onItems(List list) {
        // With nothing picked, the selection is left unchanged.
        if (list.size() == 0) {
            return;
        }
        String level = (String) list.get(0);
        picker.owner.selection.backgroundColor = DialogUtils.indexOf(CourseConstants.levels, level) + 1;
        picker.owner.addSingleItem(picker.container, level);
    }
}
