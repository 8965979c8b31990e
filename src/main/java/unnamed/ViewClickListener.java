/*
 * Click handler whose action code picks one of three jobs, with target and context cast to
 * whatever types that job needs. Action 0 closes a bottom sheet and opens a live chat window.
 * Action 1 removes a settings view and clears its holder's cached state. Any other code opens a
 * 24-hour time picker preset from a label's hour:minute text.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.nicev.NiceRoundLabel;

public final class ViewClickListener implements View.OnClickListener {
    public final byte action;
    public final Object target;
    public final Object context;

    public ViewClickListener(final Object target, final Object context, final byte action) {
        this.action = action;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(final View UI) {
        switch(action) {
            case 0:
                // These casts throw ClassCastException if the constructor was given objects that
                // do not match the chosen action.
                final BottomSheetDialog OPTION_MENU = (BottomSheetDialog) target;
                final Context NEW_CONTEXT = (Context) context;
                final LiveChatController CONTROLLER;

                // We close the previous dialog
                OPTION_MENU.dismiss();

                CONTROLLER = new LiveChatController((NavigableActivity) NEW_CONTEXT);
                CONTROLLER.showWindow();
                break;
            case 1:
                final SettingsHolder holder = (SettingsHolder)target;
                final FloatingLinearLayout parent = (FloatingLinearLayout)holder.primary;
                final ViewGroup view = (ViewGroup)context;

                view.removeView(parent);
                // Clearing initialized, cachedValue and source leaves the holder as if it had
                // never been set up.
                holder.initialized = false;
                holder.cachedValue = null;
                holder.source = null;
                break;
            default:
                Fragment delegate = (Fragment) target;
                NiceRoundLabel taskBT = (NiceRoundLabel) context;
                // We get the time
                String[] segments = taskBT.getText().toString().split(":");
                // The label text must be hour:minute, so "07:30" gives hour 7 and minute 30; text
                // without a colon or with non-digit parts throws.
                int hour = Integer.parseInt(segments[0]);
                int minute = Integer.parseInt(segments[1]);

                TimePickerDialog timePD = new TimePickerDialog(
                    delegate.requireContext(), new TimeSetListener(delegate, taskBT), hour, minute, true
                );

                timePD.show();
        }
    }
}
