package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Kind 1: after hovering an item, closes the menu opened after the hovered one (next) and opens
 * the item's submenu when it has one.
 */
public final class HoverRunnable implements Runnable {
    public final TaggedWrapper owner;
    public final MenuEntry next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final byte kind;

    public HoverRunnable(TaggedWrapper owner, MenuEntry next, MenuItem item, MenuBuilder menu, byte kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HoverMenu hoverMenu = (HoverMenu) owner.target;
        if (next != null) {
            hoverMenu.closeImmediately = true;
            next.menuBuilder.close(false);
            hoverMenu.closeImmediately = false;
        }
        // 4 keeps the menu open when the submenu opens.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
