// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.MenuItem;

/** Told of a context-bar action mode's menu: an item clicked, or the menu changed. */
public interface MenuCallback {
    boolean onActionItemClicked(ConfigType menu, MenuItem item);

    void invalidateAndShowOverflowMenu(ConfigType menu);
}
