/*
 * Copies a checkbox's checked state into a flag on SettingsScreen when the box is clicked. Action
 * 0 writes emailEnabled and every other action writes pushEnabled. The state is read inside
 * onClick, so the flag follows the box's current state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Click listener copying a checkbox state into the settings screen.
 * Action 0: emailEnabled; other actions: pushEnabled.
 */
public final class CheckBoxListener implements View.OnClickListener {

    public final byte action;
    public final SettingsScreen screen;
    public final CheckBox checkBox;

    public CheckBoxListener(SettingsScreen settingsScreen, CheckBox checkBox, byte b) {
        this.action = b;
        this.screen = settingsScreen;
        this.checkBox = checkBox;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = action;
        CompoundButton checkBox2 = checkBox;
        SettingsScreen settingsScreen = screen;
        switch (b) {
            case 0:
                settingsScreen.emailEnabled = checkBox2.isChecked();
                break;
            // Any value other than 0, not only 1, selects pushEnabled.
            default:
                settingsScreen.pushEnabled = checkBox2.isChecked();
                break;
        }
    }
}
