/*
 * Pairs a RecyclerView with a byte view-type tag, both fixed at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewEntry {
    public final RecyclerView recyclerView;
    public final byte viewType;

    public RecyclerViewEntry(RecyclerView recyclerView, byte viewType) {
        this.viewType = viewType;
        this.recyclerView = recyclerView;
    }
}
