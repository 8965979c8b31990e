/*
 * One listener class serves three slider buttons and picks its action by kind; any kind other than
 * 0 or 1 opens the maximum editor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clicks on a note slider: 0 closes it, 1 edits its minimum, 2 its maximum.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final NoteSlider slider;
    public final byte kind;

    public SliderClickListener(NoteSlider slider, byte kind) {
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The view is detached only if it is still attached, but the slider is dropped
                // from the shared instance list either way.
                ViewGroup parent = (ViewGroup) slider.sliderView.getParent();
                if (parent != null) {
                    parent.removeView(slider.sliderView);
                }
                NoteSlider.instances.remove(slider);
                return;
            case 1:
                slider.showValueEditor(true);
                return;
            default:
                slider.showValueEditor(false);
        }
    }
}
