/*
 * Runnable that, when run, clears the highlighted list selection of the ListPopupWindow it was
 * built with.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;

public final class ClearSelectionTask implements Runnable {

    public final ListPopupWindow popup;

    public ClearSelectionTask(ListPopupWindow p) {
        this.popup = p;
    }

    @Override
    public final void run() {
        this.popup.clearListSelection();
    }
}
