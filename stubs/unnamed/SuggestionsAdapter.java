// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.app.SearchManager;
import android.database.Cursor;

/**
 * The search suggestions on show: cursor holds the current rows.
 */
public class SuggestionsAdapter {
    public Cursor cursor;

    /**
     * A suggestion's query text, else its display text.
     */
    public final CharSequence convertToString(Cursor row) {
        if (row == null) {
            return null;
        }
        String query = column(row, SearchManager.SUGGEST_COLUMN_QUERY);
        return query != null ? query : column(row, SearchManager.SUGGEST_COLUMN_TEXT_1);
    }

    /**
     * Shows the new rows and closes the old ones.
     */
    public final void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && old != newCursor) {
            old.close();
        }
    }

    private static String column(Cursor row, String name) {
        int index = row.getColumnIndex(name);
        return index < 0 ? null : row.getString(index);
    }
}
