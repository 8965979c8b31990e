package unnamed;

/**
 * Follows a paged view: the page shown, scrolling between pages, and the scroll state.
 */
public interface PageListener {
    void onPageChanged(int page);

    void onScroll(int position, float offset);

    void onStateChanged(int state);
}
