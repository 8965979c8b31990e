/*
 * Plain mutable holder with no logic; valid starts false and the ints start at zero.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAnchor {
    public boolean valid;
    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public int lastSize;

    public ScrollAnchor() {
    }
}
