// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.Window;

/**
 * A toolbar standing in for the action bar: its menu clicks go to the window callback.
 */
public class ToolbarHost {
    public final Window.Callback windowCallback;

    public ToolbarHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
