/*
 * Adapts a menu builder's item list to a list view while hiding the builder's expanded item.
 * updateExcludedIndex finds that item's position. getCount and getItem then skip it, moving every
 * later position up by one. notifyDataSetChanged recomputes the position before the view reloads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gallatec.ncee.R;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    // Position of the expanded item, which is left out of the list; -1 if there is none.
    public int excludedIndex = -1;
    public final MenuListHost menu;

    public MenuItemAdapter(MenuListHost host) {
        this.menu = host;
        updateExcludedIndex();
    }

    /**
     * Searches by reference after prepareItems, so the index matches the list that getItem and
     * getCount read. It stays -1 when nothing is expanded or the expanded item is not in the list.
     */
    public final void updateExcludedIndex() {
        MenuBuilder2 builder = this.menu.builder;
        MenuEntry expandedItem = builder.expandedItem;
        if (expandedItem != null) {
            builder.prepareItems();
            ArrayList items = builder.items;
            int count = items.size();
            for (int i = 0; i < count; i++) {
                if (items.get(i) == expandedItem) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }
        this.excludedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int i) {
        MenuBuilder2 builder = this.menu.builder;
        builder.prepareItems();
        ArrayList items = builder.items;
        int excluded = this.excludedIndex;
        // Example: with an excluded index of 2, positions 0 and 1 map straight through, and
        // position 2 reads item 3.
        if (excluded < 0 || i < excluded) {
            return (MenuEntry) items.get(i);
        }
        return (MenuEntry) items.get(i + 1);
    }

    @Override
    public final int getCount() {
        MenuBuilder2 builder = this.menu.builder;
        builder.prepareItems();
        int size = builder.items.size();
        return this.excludedIndex < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.menu.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        ((MenuItemView) view).bind(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The exclusion is refreshed before the superclass notifies listeners, so any count they
        // read already reflects it.
        updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
