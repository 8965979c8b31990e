// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A toolbar action mode's menu: appcompat's menu, reporting selections and changes to callback.
 * iconsVisible asks for item icons; startDispatch holds change reports back until stopDispatch.
 */
public class MenuBuilder2 extends MenuBuilder {
    public boolean iconsVisible;
    public ActionModeApi callback;

    public MenuBuilder2(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return MenuBuilder2.this.callback != null && MenuBuilder2.this.callback.onMenuItemSelected(MenuBuilder2.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (MenuBuilder2.this.callback != null) {
                    MenuBuilder2.this.callback.onMenuChanged(MenuBuilder2.this);
                }
            }
        });
    }

    public final void startDispatch() {
        stopDispatchingItemsChanged();
    }

    public final void stopDispatch() {
        startDispatchingItemsChanged();
    }
}
