package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer a toolbar's navigation button opens and closes (ClickDispatcher case 1). */
public final class DrawerHolder {
    public final DrawerLayout drawer;

    public DrawerHolder(DrawerLayout drawer) {
        this.drawer = drawer;
    }
}
