package unnamed;

import android.view.View;

/**
 * "Got It" on the millionaire's lifeline dialogs: kind 6 the audience poll, 7 the phone call.
 * Either puts the option rows back in place of the dialog and lets play go on.
 */
public final class TimerDialogListener implements View.OnClickListener {
    public final TimerScreen owner;
    public final byte kind;

    public TimerDialogListener(TimerScreen owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        owner.optionsContainer.removeAllViews();
        for (Object row : owner.optionRows) {
            owner.optionsContainer.addView(((SvgOptionRow) row).svgView);
        }
        owner.state.busy = false;
        owner.setActive(true);
    }
}
