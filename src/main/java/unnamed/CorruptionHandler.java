/*
 * Reacts to SQLite reporting a corrupt database by logging it and deleting the affected files. The
 * held wrapper is reused when it already wraps the reported database; otherwise it is replaced, so
 * later users of the holder see that database. A closed database loses only its own file. An open
 * one first has its attached list read and is then closed, after which each listed file is
 * deleted, or just its own path when the list could not be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler
{
    public final TreeNode callback;
    public final TaggedWrapper holder;

    public CorruptionHandler(final TreeNode callback, final TaggedWrapper holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onCorruption(final SQLiteDatabase sqLiteDatabase) {
        final int counter = DatabaseHelper.counter;
        sqLiteDatabase.getClass();
        final TaggedWrapper holder = this.holder;
        DatabaseWrapper wrapper;
        // A null target, or one wrapping a different database, gets a fresh wrapper stored back
        // into the holder.
        if ((wrapper = (DatabaseWrapper)holder.target) == null || !wrapper.database.equals(sqLiteDatabase)) {
            wrapper = new DatabaseWrapper(sqLiteDatabase);
            holder.target = wrapper;
        }
        final DatabaseWrapper obj = wrapper;
        final TreeNode callback = this.callback;
        final SQLiteDatabase database = obj.database;
        callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + database.getPath());
        // A closed handle cannot be asked for its attachments, so only its main path is removed; a
        // null path is skipped.
        if (!database.isOpen()) {
            final String path = database.getPath();
            if (path != null) {
                TreeNode.deleteDatabaseFile(path);
            }
        }
        else {
            // Stays null if getAttachedDbs throws, which sends the finally block to the
            // single-path branch.
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    attachedDbs = database.getAttachedDbs();
                }
                catch (SQLiteException ex) {}
                try {
                    // lets the IOException catch below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    obj.close();
                }
                catch (IOException ex) {}
            }
            finally {
                // Runs even if close throws an unchecked exception, so file deletion is still
                // attempted for an open database.
                if (attachedDbs != null) {
                    // Android's attached list includes the main database, so its file is deleted
                    // here too; the second of each pair is the file path.
                    for (final Pair<String, String> pair : attachedDbs) {
                        final Object second = pair.second;
                        second.getClass();
                        TreeNode.deleteDatabaseFile((String)second);
                    }
                }
                else {
                    final String path2 = database.getPath();
                    if (path2 != null) {
                        TreeNode.deleteDatabaseFile(path2);
                    }
                }
            }
        }
    }
}
