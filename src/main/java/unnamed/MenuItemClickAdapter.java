/*
 * Forwards toolbar menu clicks to the host's window callback as a selection on panel 0, and
 * returns the callback's answer.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class MenuItemClickAdapter implements Toolbar.OnMenuItemClickListener {
    public final ToolbarHost host;

    public MenuItemClickAdapter(ToolbarHost host) {
        this.host = host;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.host.windowCallback.onMenuItemSelected(0, menuItem);
    }
}
