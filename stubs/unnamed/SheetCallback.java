// Stand-in for a renamed Material/androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Cancels the dialog once its sheet is hidden. */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialogImpl dialog;

    public SheetCallback(BottomSheetDialogImpl dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.dialog.cancel();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
