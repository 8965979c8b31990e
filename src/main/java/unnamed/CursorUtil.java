package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

public final class CursorUtil {

    /**
     * Runs block on the database's connection, inside a transaction when inTransaction is set, and
     * returns what block returns. A transaction that throws is rolled back.
     */
    public static Object execute(RoomDatabase db, boolean isReadOnly, boolean inTransaction, DbFunction block) {
        db.assertNotSuspendingTransaction();
        Connection connection = new Connection(db.getOpenHelper().getWritableDatabase());
        if (!inTransaction) {
            return block.invoke(connection);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(connection);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * execute with the result cast to what the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T call(RoomDatabase db, boolean isReadOnly, boolean inTransaction, DbFunction block) {
        return (T) execute(db, isReadOnly, inTransaction, block);
    }

    /**
     * The position of the named column in the statement's result, or -1 when it has none.
     */
    public static int getColumnIndex(QueryStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int getColumnIndexOrThrow(QueryStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            names.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }

    public static int columnIndex(QueryStatement statement, String name) {
        return getColumnIndexOrThrow(statement, name);
    }

    /**
     * The first column of the first row of a one-value query, such as SELECT changes().
     */
    public static long queryLong(Database connection, String sql) {
        QueryStatement statement = connection.prepare(sql);
        try {
            statement.step();
            return statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /**
     * The connection the DAO blocks run on: the Room database's open SQLite file.
     */
    static final class Connection implements Database {
        final SupportSQLiteDatabase db;

        Connection(SupportSQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public QueryStatement prepare(String sql) {
            return new Statement(db, sql);
        }

        @Override
        public boolean isOpen() {
            return db.isOpen();
        }

        @Override
        public void close() {
        }
    }

    /**
     * Collects the bound values. A query opens its cursor on the first step or column lookup; any
     * other statement runs once on step.
     */
    static final class Statement implements QueryStatement {
        final SupportSQLiteDatabase db;
        final String sql;
        final boolean isQuery;
        final ArrayList<Object> args = new ArrayList<Object>();
        Cursor cursor;

        Statement(SupportSQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
            String head = sql.trim().toUpperCase(Locale.US);
            this.isQuery = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
        }

        private void set(int index, Object value) {
            while (args.size() < index) {
                args.add(null);
            }
            args.set(index - 1, value);
        }

        private Cursor cursor() {
            if (cursor == null) {
                cursor = db.query(sql, args.toArray());
            }
            return cursor;
        }

        @Override public void bindNull(int index) { set(index, null); }
        @Override public void bindLong(int index, long value) { set(index, value); }
        @Override public void bindDouble(int index, double value) { set(index, value); }
        @Override public void bindText(int index, String value) { set(index, value); }

        @Override
        public boolean step() {
            if (isQuery) {
                return cursor().moveToNext();
            }
            db.execSQL(sql, args.toArray());
            return false;
        }

        @Override public boolean isNull(int column) { return cursor().isNull(column); }
        @Override public long getLong(int column) { return cursor().getLong(column); }
        @Override public double getDouble(int column) { return cursor().getDouble(column); }
        @Override public String getText(int column) { return cursor().getString(column); }
        @Override public int getColumnCount() { return isQuery ? cursor().getColumnCount() : 0; }
        @Override public String getColumnName(int column) { return cursor().getColumnName(column); }

        @Override
        public void close() {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }
}
