// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.MenuItem;

/** Told of a toolbar action mode's menu: an item selected, or the menu changed. */
public interface ActionModeApi {
    boolean onMenuItemSelected(MenuBuilder2 menu, MenuItem item);

    void onMenuChanged(MenuBuilder2 menu);
}
