// Stand-in for a renamed Material/androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the status bar's icons readable while an edge-to-edge sheet moves: light icons' setting of
 * the window is kept and given back when the sheet leaves the top.
 */
public final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public Window window;
    public boolean lightStatusBar;

    public final void setWindow(Window window) {
        if (this.window == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            this.lightStatusBar = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (this.window != null && newState != BottomSheetBehavior.STATE_EXPANDED) {
            WindowCompat.getInsetsController(this.window, this.window.getDecorView()).setAppearanceLightStatusBars(this.lightStatusBar);
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
