// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** A context-bar action mode's menu: appcompat's menu, reporting clicks and changes to callback. */
public class ConfigType extends MenuBuilder {
    public MenuCallback callback;

    public ConfigType(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return ConfigType.this.callback != null && ConfigType.this.callback.onActionItemClicked(ConfigType.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (ConfigType.this.callback != null) {
                    ConfigType.this.callback.invalidateAndShowOverflowMenu(ConfigType.this);
                }
            }
        });
    }
}
