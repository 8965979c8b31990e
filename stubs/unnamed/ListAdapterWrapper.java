// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.widget.ListAdapter;

/** The list adapter a panel's menu is shown through. */
public final class ListAdapterWrapper {
    public final ListAdapter adapter;

    public ListAdapterWrapper(ListAdapter adapter) {
        this.adapter = adapter;
    }
}
