package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * Keeps a list in step with its search box: update() hands the current query on and refreshes
 * the list.
 */
public final class FastScrollHelper {
    public final SearchView searchView;
    public final Runnable refresh;
    public String query = "";

    public FastScrollHelper(SearchView searchView, Runnable refresh) {
        this.searchView = searchView;
        this.refresh = refresh;
    }

    public final void update() {
        query = searchView.getQuery().toString().trim();
        refresh.run();
    }
}
