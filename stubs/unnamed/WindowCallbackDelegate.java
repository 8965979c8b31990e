// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.Window;

/**
 * Keeps the window whose callback it stands for.
 */
public class WindowCallbackDelegate {
    public final Window window;

    public WindowCallbackDelegate(Window window) {
        this.window = window;
    }
}
