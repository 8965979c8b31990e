/*
 * Wraps a Window and its WindowInsetsController to read and switch one status-bar appearance
 * setting. setLightStatusBars records the choice in two places: bit 8192 of the decor view's
 * system UI visibility flags and bit 8 of the controller's appearance. isLightStatusBars reads
 * back only the controller bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerCompatApi30 extends AbstractNode {
    public final Window window;
    public final WindowInsetsController insetsController;

    public InsetsControllerCompatApi30(Window window) {
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public boolean isLightStatusBars() {
        this.insetsController.setSystemBarsAppearance(0, 0);
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            this.insetsController.setSystemBarsAppearance(8, 8);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            // -8193 is the bitwise complement of 8192, so this AND clears just that bit and keeps
            // every other visibility flag.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
        // Appearance 0 under mask 8 clears only bit 8 and leaves the other appearance bits as they
        // were.
        this.insetsController.setSystemBarsAppearance(0, 8);
    }
}
