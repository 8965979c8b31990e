package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DispatchRunnable7 implements Runnable {
    public final byte kind;
    public final Object target;
    public final byte value;

    /**
     * value is narrowed to a byte, so only its low 8 bits are kept.
     */
    public DispatchRunnable7(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = (byte)value;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        byte value = this.value;
        Object target = this.target;
        switch(kind) {
            // Kind 0 passes value to the state controller. Any other kind settles the side sheet
            // into that state (at once when it has no view yet).
            case 0: {
                ((StateController)target).setState(value);
                return;
            }
            default: {
                ((SideSheetBehavior)target).setState(value);
            }
        }
    }
}
