// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.IOException;

/**
 * Wraps an open SQLite database; closing it closes the database.
 */
public final class DatabaseWrapper implements Closeable {
    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void close() throws IOException {
        database.close();
    }
}
