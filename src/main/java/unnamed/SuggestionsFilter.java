/*
 * Runs search-suggestion queries for a suggestions adapter on the filter's worker thread and hands
 * the resulting cursor back to it. performFiltering casts the adapter to SearchViewHost, queries
 * only while the search view and its window are both visible, and wraps the cursor and its row
 * count in FilterResults. publishResults then swaps that cursor into the adapter unless it is null
 * or already the current one.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {

  public SuggestionsAdapter adapter;

  @Override
  public final CharSequence convertResultToString(Object obj) {
    return adapter.convertToString((Cursor) obj);
  }

  @Override
  public final FilterResults performFiltering(CharSequence charSequence) {
    Cursor cursor;
    SearchViewHost searchViewHost = (SearchViewHost) this.adapter;
    View view = searchViewHost.searchView;
    String query = charSequence == null ? "" : charSequence.toString();
    int visibility = view.getVisibility();
    int windowVisibility = view.getWindowVisibility();
    // View.VISIBLE is 0, so any other value means the view or its window is hidden; no query runs
    // and empty results are returned.
    if (visibility != 0 || windowVisibility != 0) {
      cursor = null;
    } else {
      try {
        cursor = searchViewHost.querySuggestions(searchViewHost.searchable, query);
        if (cursor != null) {
          // getCount sits inside the try, so an exception it throws is caught and logged just like
          // one from the query.
          cursor.getCount();
        }
      } catch (RuntimeException e) {
        cursor = null;
        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
      }
    }
    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
    SuggestionsAdapter suggestionsAdapter = adapter;
    Cursor cursor = suggestionsAdapter.cursor;

    Object obj = filterResults.values;
    // A null result leaves the adapter's cursor in place, and the current cursor is never passed
    // back to changeCursor.
    if (obj != null && obj != cursor) {
      suggestionsAdapter.changeCursor((Cursor) obj);
    }
  }
}
