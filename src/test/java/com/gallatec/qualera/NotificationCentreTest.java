package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.NotifyTable;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.NotifyViewModel;
import unnamed.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: opening the notification centre marks its rows read, which clears the start screen's badge; delete all empties it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    @Before
    public void onlyOurRows() throws Exception {
        AppSettings.loadConfig();
        waitUntil(() -> false, 20); // lets the first-launch welcome rows land before the table is emptied
        AppDB.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notify_table");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openingTheListMarksRowsReadAndClearsTheStartBadge() throws Exception {
        save("n-34a", "Mock exam tonight");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        NotifyViewModel unread = new ViewModelProvider(start).get(NotifyViewModel.class);
        waitUntil(() -> Integer.valueOf(1).equals(unread.notifications.getValue()), 200);
        assertEquals(1, unread.notifications.getValue());
        assertTrue("no badge on the notify icon", badgePixels(start) > 0);

        start.notifyIcon.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        View row = showRow(centre, "Mock exam tonight");
        // Read now, but the row opened unread keeps its mark while the screen is open.
        assertEquals(View.VISIBLE, row.findViewById(R.id.read_mark).getVisibility());
        waitUntil(() -> readFlag("n-34a") == 1, 200);
        assertEquals(1, readFlag("n-34a"));
        waitUntil(() -> Integer.valueOf(0).equals(unread.notifications.getValue()), 200);
        assertEquals(0, unread.notifications.getValue());
        assertEquals(0, badgePixels(start));
    }

    @Test
    public void deleteAllEmptiesTheListAndAnEmptyListAsksNothing() throws Exception {
        save("n-34b", "Holiday timetable");
        save("n-34c", "New past questions");
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        showRow(centre, "New past questions");

        shadowOf(centre).clickMenuItem(R.id.deleteAllMenu);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(confirm).contains("All your notifications will be deleted. Continue?"));
        Views.click(confirm, "Delete");
        waitUntil(() -> centre.notificationAdapter.getItemCount() == 0, 200);
        assertEquals(0, centre.notificationAdapter.getItemCount());
        assertEquals(0, count("SELECT COUNT(id) FROM notify_table"));
        TextView empty = centre.findViewById(R.id.empty_message_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You have no notifications.", empty.getText().toString());

        // With nothing left, delete all shows a snackbar and opens no confirmation.
        shadowOf(centre).clickMenuItem(R.id.deleteAllMenu);
        waitUntil(() -> false, 4);
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // The empty message and the snackbar both say so.
        assertEquals(2, texts(centre.getWindow().getDecorView(), "You have no notifications."));
    }

    static void save(String hash, String title) throws InterruptedException {
        Map<String, Object> map = new HashMap<>();
        map.put("hash", hash);
        map.put("title", title);
        map.put("body", "See the details inside the app.");
        map.put("category", "news");
        NotifyTable.saveAsync(NotifyTable.fromMap(map));
        waitUntil(() -> count("SELECT COUNT(id) FROM notify_table WHERE hash = ?", hash) == 1, 200);
    }

    /** Lays the list out until the row with the title shows, and gives that row. */
    static View showRow(NotificationActivity centre, String title) throws InterruptedException {
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        View[] found = new View[1];
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, 200);
        assertNotNull("row not listed: " + title, found[0]);
        return found[0];
    }

    /** Pixels of the badge's circle colour in the icon's top-right square. */
    static int badgePixels(StartActivity start) {
        Bitmap icon = ((BitmapDrawable) start.notifyIcon.getDrawable()).getBitmap();
        int accent = start.getColor(R.color.darkColorAccent), n = 0;
        for (int x = icon.getWidth() / 2; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getWidth() / 2; y++) if (icon.getPixel(x, y) == accent) n++;
        }
        return n;
    }

    static int texts(View view, String text) {
        int n = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) n += texts(((android.view.ViewGroup) view).getChildAt(i), text);
        return n;
    }

    static int readFlag(String hash) {
        return count("SELECT read FROM notify_table WHERE hash = ?", hash);
    }

    static int count(String sql, Object... args) {
        Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query(sql, args);
        int value = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        return value;
    }

    static void waitUntil(java.util.function.BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }
}
