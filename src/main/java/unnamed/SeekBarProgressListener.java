/*
 * Forwards every progress change, whether from the user or from code, to owner.updateValue(true);
 * the touch start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteSlider owner;

    public SeekBarProgressListener(NoteSlider owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.updateValue(true);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
