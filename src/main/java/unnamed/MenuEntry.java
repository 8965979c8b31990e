package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One open menu of a cascade.
 */
public final class MenuEntry {
    public final MenuBuilder menuBuilder;

    public MenuEntry(MenuBuilder menuBuilder) {
        this.menuBuilder = menuBuilder;
    }
}
