/*
 * Shared helpers for the notification tests. setAside and putBack bracket each test so that
 * notify_table holds only the test's rows; row and save build and store notifications through
 * NotifyTable as the app does; showRow, texts, count and waitUntil find views, read the database
 * and wait on asynchronous work. Every wait goes through waitUntil, which pumps the main looper
 * and sleeps in short rounds.
 */
package com.gallatec.qualera;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.NotifyTable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the notification centre: notify_table set aside and put back (other tests keep rows there), rows stored and shown. */
final class NotifyRows {
    /**
     * Copies of every row present before the test, filled by setAside and reinserted by putBack;
     * one instance serves one test.
     */
    private final List<ContentValues> kept = new ArrayList<>();

    /** Loads the config as the app's start-up does, then sets the rows already stored aside. */
    void setAside() {
        AppSettings.loadConfig();
        waitUntil(() -> false, 20); // lets the first-launch welcome rows land
        // Each row is copied column by column into ContentValues before the table is emptied, so
        // putBack can reinsert it unchanged.
        Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query("SELECT * FROM notify_table");
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            kept.add(row);
        }
        cursor.close();
        AppDB.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notify_table");
    }

    void putBack() {
        // Rows saved by the test are removed first; CONFLICT_REPLACE then overwrites any row
        // sharing a key with a kept one instead of failing the insert.
        AppDB.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notify_table");
        for (ContentValues row : kept) AppDB.getInstance().getOpenHelper().getWritableDatabase().insert("notify_table", SQLiteDatabase.CONFLICT_REPLACE, row);
    }

    /**
     * Builds a notification from a map as NotifyTable.fromMap reads it. Body and category are
     * fixed, and actions, when given, are comma-joined JSON objects that get wrapped in brackets
     * to form an array; with null actions no action key is set.
     */
    static NotifyTable row(String hash, String title, String actions) {
        Map<String, Object> map = new HashMap<>();
        map.put("hash", hash);
        map.put("title", title);
        map.put("body", "See the details inside the app.");
        map.put("category", "news");
        if (actions != null) map.put("action", "[" + actions + "]");
        return NotifyTable.fromMap(map);
    }

    /** Stores the rows as the app does and waits until they are in notify_table. */
    static void save(NotifyTable... rows) {
        for (NotifyTable row : rows) NotifyTable.saveAsync(row);
        // Waiting for the total count to equal the number saved relies on setAside having emptied
        // the table first.
        waitUntil(() -> count("SELECT COUNT(id) FROM notify_table") == rows.length, 200);
    }

    /** Lays the list out until the row with the title shows, and gives that row. */
    static View showRow(NotificationActivity centre, String title) {
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        waitUntil(() -> {
            // A measure and a layout at 480 by 1600 make the RecyclerView create and bind its
            // children without a real window; this is repeated each round because the adapter may
            // fill later.
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            for (int i = 0; i < list.getChildCount(); i++) {
                // If two rows share a title, the later child wins.
                if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, 200);
        assertNotNull("row not listed: " + title, found[0]);
        return found[0];
    }

    /**
     * Counts the TextViews whose text equals text, in the view and all its descendants, depth
     * first.
     */
    static int texts(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += texts(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    static int count(String sql, Object... args) {
        Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query(sql, args);
        // A result of -1 means the query returned no row, which is kept distinct from a zero
        // count.
        int value = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        return value;
    }

    /**
     * Runs at most rounds rounds and stops early once done is true; each round advances the main
     * looper by 50 ms and sleeps 25 ms so background threads can progress. On timeout it returns
     * quietly and leaves the caller's assertion to fail.
     */
    static void waitUntil(java.util.function.BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
