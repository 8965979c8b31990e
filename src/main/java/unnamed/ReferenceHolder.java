/*
 * Holds a menu item delegate plus a mutable enabled flag that starts false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class ReferenceHolder implements StateHolder {
    public final MenuItemImpl delegate;
    public boolean enabled;

    public ReferenceHolder(MenuItemImpl delegate) {
        this.delegate = delegate;
    }
}
