// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.MenuItem;

/** Told when a panel's menu item is chosen. */
public interface ItemListener {
    boolean onItemChosen(MenuItem item);
}
