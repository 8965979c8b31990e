/*
 * Callback contract for menu state changes, with a per-menu filter check.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ConnectionListener2 {
   boolean shouldHandle(MenuBuilder config);

   void onStateChanged(MenuBuilder config, boolean state);
}
