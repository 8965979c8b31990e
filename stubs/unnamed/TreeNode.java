// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

/**
 * Base of three kinds, picked by kind: 1 a box of an MP4 file (id is its four-letter type),
 * 2 a listener for the phases of an edit session (id is its position), and the database callback
 * whose deleteDatabaseFile removes a corrupt database.
 */
public abstract class TreeNode {
    public final byte kind;
    public final int id;

    public TreeNode(byte kind, int id) {
        this.kind = kind;
        this.id = id;
    }

    /**
     * A box type as its four characters.
     */
    public static String nameOf(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /**
     * Deletes a database file with its journal and side files.
     */
    public static void deleteDatabaseFile(String path) {
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + path);
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    public void onStart(EditSession session) {
    }

    public void onRangeChanged(EditSession session, int start, int end) {
    }

    public void onEnd(EditSession session) {
    }

    public void onUpdate(EditSession session, int start, int end) {
    }

    @Override
    public String toString() {
        return nameOf(id);
    }
}
