package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * The presenter of a navigation drawer's menu: a tapped item is performed on menuBuilder and,
 * when checkable, checked through selectionUpdater (ClickDispatcher's default case).
 */
public final class NavigationMenuController extends NavigationMenuPresenter {
    public MenuBuilder menuBuilder;
    public SelectionUpdater selectionUpdater;

    public final void updateMenuView() {
        updateMenuView(false);
    }

    /** Keeps the checked item; updates are dropped while suppressed. */
    public static final class SelectionUpdater {
        public boolean suppressed;
        public MenuItemImpl checkedItem;

        public final void select(MenuItemImpl item) {
            if (suppressed || item == checkedItem || !item.isCheckable()) {
                return;
            }
            if (checkedItem != null) {
                checkedItem.setChecked(false);
            }
            checkedItem = item;
            item.setChecked(true);
        }
    }
}
