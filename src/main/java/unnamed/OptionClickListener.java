/*
 * Handles a tap on one option row of a selection dialog: it applies the value at that row's
 * position unless that value is already selected, then dismisses the dialog either way.
 */
package unnamed;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final SubSettingsAdapter holder;
    public final int position;

    public OptionClickListener(SubSettingsAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectionDialog host = this.holder.dialog;
        int selectedIndex = this.holder.selectedIndex;
        int clicked = this.position;
        // Tapping the current choice skips applySelection, so reselecting triggers no update.
        if (clicked != selectedIndex) {
            SelectionDialog.applySelection(host, this.holder.values[clicked]);
        }
        host.dialog.dismiss();
    }
}
