package unnamed;

/**
 * Receives scroll notifications.
 */
public interface OnScrollListener {

    void onScrollLimit(int x, int y, int deltaX, boolean atTop);

    void onScrollProgress(int x, int y, int deltaX, int deltaY);
}
