/*
 * Plain mutable holder for one item's view, adapter, menu helpers and flags, with no behaviour of
 * its own. Every field starts at its Java default; visible is written out as false, which is the
 * same value.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ViewState {
    public boolean selected;
    public boolean expanded;
    public boolean enabled;
    public View iconView;
    public ListAdapterWrapper listAdapter;
    public View contentView;
    public boolean visible = false;
    public boolean pressed;
    public int itemIndex;
    public int position;
    public MenuBuilder popupHelper;
    public byte flags;
    public MenuBuilder2 dialogHelper;
    public ItemListener listener;
    public int itemType;
    public Bundle savedState;
}
