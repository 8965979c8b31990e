// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/**
 * Suggestions for a search view, queried from its searchable's suggestion provider.
 */
public class SearchViewHost extends SuggestionsAdapter {
    public final View searchView;
    public final SearchableInfo searchable;

    public SearchViewHost(View searchView, SearchableInfo searchable) {
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /**
     * Queries content://authority[/path]/search_suggest_query, with the query text as the selection
     * argument or the last path segment; null when the searchable names no provider.
     */
    public final Cursor querySuggestions(SearchableInfo info, String query) {
        if (info == null || info.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(info.getSuggestAuthority())
                .query("").fragment("");
        if (info.getSuggestPath() != null) {
            uri.appendEncodedPath(info.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = info.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            uri.appendPath(query);
        }
        uri.appendQueryParameter("limit", "50");
        return searchView.getContext().getContentResolver().query(uri.build(), null, selection, selectionArgs, null);
    }
}
