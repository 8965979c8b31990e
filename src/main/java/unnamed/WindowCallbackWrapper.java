/*
 * Wraps a Window by passing it to WindowCallbackDelegate, adding no behavior of its own.
 */
package unnamed;

import android.view.Window;

public final class WindowCallbackWrapper extends WindowCallbackDelegate {
   public WindowCallbackWrapper(Window window) {
      super(window);
   }
}
