package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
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
     * Re-entry of the suspending execute after a resume (a ResumableOp calls it); the suspending
     * form is not rebuilt here, only the blocking execute above.
     */
    public static Object execute(DbFunction block, boolean isReadOnly, Object signal, ContinuationBase continuation) {
        throw new UnsupportedOperationException("suspending execute");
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
     * Runs a prepared query on the database and returns its cursor.
     */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** A job's final state as its value; states here are kept unboxed, so it is the state itself. */
    public static Object unboxState(Object state) {
        return state;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A whole number from a number, or from the text of anything else ("12", "12.0").
     */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Double.parseDouble(String.valueOf(value).trim());
    }

    /**
     * The option number stored in an answer, counted from 1.
     */
    public static int parseIndex(String answer) {
        return Integer.parseInt(answer.trim());
    }

    public static int parseOption(String answer) {
        return parseIndex(answer);
    }

    public static int parseAnswerIndex(String answer) {
        return parseIndex(answer);
    }

    /**
     * The day number shown on a calendar cell.
     */
    public static int parseDayNumber(CharSequence text) {
        return Integer.parseInt(text.toString().trim());
    }

    public static Integer[] encodeOrder(int[] order) {
        Integer[] boxed = new Integer[order.length];
        for (int i = 0; i < order.length; i++) {
            boxed[i] = order[i];
        }
        return boxed;
    }

    /**
     * The option numbers as an Integer array, still in order; the caller shuffles it when asked.
     */
    public static Integer[] shuffledIndices(int[] indices) {
        return encodeOrder(indices);
    }

    public static ArrayList copyList(Collection items) {
        return new ArrayList(items);
    }

    /**
     * The items without repeats, in the order they first appear.
     */
    public static ArrayList distinct(Collection items) {
        return new ArrayList(new LinkedHashSet(items));
    }

    /**
     * The value rounded to the given number of decimal places.
     */
    public static BigDecimal formatValue(int decimals, double value) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
    }

    /**
     * The lower-case words of a text; punctuation and spaces separate them.
     */
    public static ArrayList<String> splitWords(String text) {
        ArrayList<String> words = new ArrayList<String>();
        if (text == null) {
            return words;
        }
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() > 0) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * The bundle key of one asset pack value, "key:pack".
     */
    public static String packKey(String key, String packName) {
        return String.format("%s:%s", key, packName);
    }

    /**
     * The bundle key of one slice value of an asset pack, "key:pack:slice".
     */
    public static String sliceKey(String key, String packName, String sliceId) {
        return String.format("%s:%s:%s", key, packName, sliceId);
    }

    /**
     * Opens the share sheet with the text.
     */
    public static void share(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Shares a question: its exam type, title, year, the question reference and its answer.
     */
    public static void shareQuestion(Context context, String examType, String title, String subcategory, String answer, String year) {
        String text = title + " (" + year + ")\n" + examType + ": " + subcategory + "\n" + answer;
        share(context, text, title);
    }

    public static void openQuestion(Context context, String examType, String title, String subcategory, String answer, String year) {
        shareQuestion(context, examType, title, subcategory, answer, year);
    }

    public static void showQuestion(Context context, String examType, String title, String subcategory, String answer, String year) {
        shareQuestion(context, examType, title, subcategory, answer, year);
    }

    /**
     * Opens the messaging app with the message ready to send to the number.
     */
    public static void sendSms(Context context, String message, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
