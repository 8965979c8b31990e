/*
 * Checks the notification centre against notify_table and the start screen. Opening the centre
 * marks a stored row read in the database, which brings the unread count held by NotifyViewModel
 * to zero and removes the badge drawn on the start screen's notify icon. Delete all empties both
 * the table and the list. Rows already in the table are set aside before each test and restored
 * after it, once any snackbar has been let to end.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.gallatec.ncee.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NotifyViewModel;
import unnamed.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.gallatec.qualera.NotifyRows.count;
import static com.gallatec.qualera.NotifyRows.row;
import static com.gallatec.qualera.NotifyRows.save;
import static com.gallatec.qualera.NotifyRows.showRow;
import static com.gallatec.qualera.NotifyRows.texts;
import static com.gallatec.qualera.NotifyRows.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Opening the notification centre marks its rows read, which clears the start screen's badge; delete all empties it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    private final NotifyRows rows = new NotifyRows();

    @Before
    public void onlyOurRows() {
        rows.setAside();
    }

    @After
    public void putRowsBack() {
        // Any snackbar still running is ended before the table is restored.
        unnamed.Views.letSnackbarsEnd();
        rows.putBack();
    }

    /**
     * Native graphics mode is used so that the icon's bitmap holds real pixels for badgePixels to
     * count.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openingTheListMarksRowsReadAndClearsTheStartBadge() {
        save(row("n-34a", "Mock exam tonight", null));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The view model comes from the start activity's provider, so it is the same instance the
        // screen uses for its badge.
        NotifyViewModel unread = new ViewModelProvider(start).get(NotifyViewModel.class);
        // The count is filled asynchronously after the row is saved; up to 200 rounds are allowed
        // before the assertion.
        waitUntil(() -> Integer.valueOf(1).equals(unread.notifications.getValue()), 200);
        assertEquals(1, unread.notifications.getValue());
        assertTrue("no badge on the notify icon", badgePixels(start) > 0);

        // Under Robolectric the click only records the intent, so the centre is built from that
        // intent, as the app would open it.
        start.notifyIcon.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        View row = showRow(centre, "Mock exam tonight");
        // Read now, but the row opened unread keeps its mark while the screen is open.
        assertEquals(View.VISIBLE, row.findViewById(R.id.read_mark).getVisibility());
        // The read column turns to 1 asynchronously after the centre opens; count returns the
        // first column of the first row.
        waitUntil(() -> count("SELECT read FROM notify_table WHERE hash = ?", "n-34a") == 1, 200);
        assertEquals(1, count("SELECT read FROM notify_table WHERE hash = ?", "n-34a"));
        waitUntil(() -> Integer.valueOf(0).equals(unread.notifications.getValue()), 200);
        assertEquals(0, unread.notifications.getValue());
        // Once the count is zero the badge is gone, so no accent pixels remain in the corner.
        assertEquals(0, badgePixels(start));
    }

    @Test
    public void deleteAllEmptiesTheListAndAnEmptyListAsksNothing() {
        save(row("n-34b", "Holiday timetable", null), row("n-34c", "New past questions", null));
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        showRow(centre, "New past questions");

        // With rows present, this menu item shows a confirmation dialog.
        shadowOf(centre).clickMenuItem(R.id.deleteAllMenu);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(confirm).contains("All your notifications will be deleted. Continue?"));
        Views.click(confirm, "Delete");
        // Deletion is asynchronous, so the adapter is waited on before the table is checked.
        waitUntil(() -> centre.notificationAdapter.getItemCount() == 0, 200);
        assertEquals(0, centre.notificationAdapter.getItemCount());
        assertEquals(0, count("SELECT COUNT(id) FROM notify_table"));
        TextView empty = centre.findViewById(R.id.empty_message_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You have no notifications.", empty.getText().toString());

        // With nothing left, delete all shows a snackbar and opens no confirmation.
        shadowOf(centre).clickMenuItem(R.id.deleteAllMenu);
        // Four idle rounds give the snackbar time to show; the latest dialog is still the earlier
        // confirmation, which shows that no new dialog opened.
        waitUntil(() -> false, 4);
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // The empty message and the snackbar both say so.
        assertEquals(2, texts(centre.getWindow().getDecorView(), "You have no notifications."));
    }

    /** Pixels of the badge's circle colour in the icon's top-right square. */
    static int badgePixels(StartActivity start) {
        // The icon's drawable is cast to BitmapDrawable, and the badge is looked for in that
        // bitmap.
        Bitmap icon = ((BitmapDrawable) start.notifyIcon.getDrawable()).getBitmap();
        int accent = start.getColor(R.color.darkColorAccent), n = 0;
        // Scans x from half the width to the right edge and y from the top to half the width; for
        // a 48-pixel icon that is columns 24 to 47 and rows 0 to 23, or 576 pixels, each counted
        // only when it equals the accent colour exactly.
        for (int x = icon.getWidth() / 2; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getWidth() / 2; y++) if (icon.getPixel(x, y) == accent) n++;
        }
        return n;
    }
}
