/*
 * Reports whether light status bars are on by testing one bit of the appearance value from the
 * insets controller of the superclass.
 */
package unnamed;

import android.view.Window;

public final class ApiWindowController extends InsetsControllerCompatApi30 {

    // 8 is the light status bar appearance flag.
    @Override
    public boolean isLightStatusBars() {
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    public ApiWindowController(Window window) {
        super(window);
    }
}
