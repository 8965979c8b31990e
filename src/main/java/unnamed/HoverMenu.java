package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A cascade of open menus: items holds one MenuEntry per open menu, outermost first, and handler
 * runs the delayed hover actions.
 */
public final class HoverMenu {
    public final Handler handler;
    public final ArrayList items = new ArrayList();
    public boolean closeImmediately;

    public HoverMenu(Handler handler) {
        this.handler = handler;
    }
}
