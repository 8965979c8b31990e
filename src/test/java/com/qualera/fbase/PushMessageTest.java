/*
 * Feeds one data message to FCMReceiverService and checks that the row it carries ends up on
 * NotificationActivity's list. The message holds the row as JSON under "table", with "push" set to
 * "false". Once the activity is set up, a bounded loop advances the main looper and lays out the
 * RecyclerView until the row with hash n-42 is in the adapter's data source and every item has a
 * child view. The test then checks the stored body and binds that row's position to check the
 * title the list shows.
 */
package com.qualera.fbase;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.qualera.db.NotifyTable;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A data push is stored in notify_table and listed on the notifications screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void pushedNotificationIsStoredAndListed() throws Exception {
        // The config is loaded before the service runs, and the test requires an unactivated app,
        // so the push is handled in that state.
        AppSettings.loadConfig();
        assertFalse(AppSettings.activated);
        Map<String, String> data = new HashMap<>();
        data.put("table", "{\"hash\":\"n-42\",\"title\":\"Mock exam tonight\","
                + "\"body\":\"Join the timed English paper at 8 pm.\",\"category\":\"news\"}");
        data.put("push", "false");
        // setupService builds the service through Robolectric, so onMessageReceived runs on a
        // created service instance.
        Robolectric.setupService(FCMReceiverService.class).onMessageReceived(new RemoteMessage(data));

        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each round idles 50 ms of looper time and sleeps 25 ms of real time so work from other
        // threads can land, then measures and lays out the list at 480x1600 so it creates child
        // views; after 200 rounds the loop gives up and the asserts below report the result.
        for (int i = 0; i < 200 && (find(activity) == null || list.getChildCount() < list.getAdapter().getItemCount()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
        }

        // The list is fed from notify_table: the stored row carries the pushed hash and text, and
        // its title shows in the list.
        List rows = (List) activity.notificationAdapter.dataSource;
        // find is null here if the loop gave up before the row was loaded.
        NotifyTable row = find(activity);
        assertNotNull("pushed row not in notify_table", row);
        assertEquals("Join the timed English paper at 8 pm.", row.body);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapter binds by position in dataSource, so the row's index there is the position to
        // bind.
        int position = rows.indexOf(row);
        // Creating and binding a holder directly checks the title binding whatever children the
        // layout happened to create.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        TextView title = holder.itemView.findViewById(R.id.title_view);
        assertEquals("Mock exam tonight", title.getText().toString());
    }

    /**
     * Scans dataSource in order and returns the first entry whose hash is "n-42", or null if none
     * matches; the wait loop above and the asserts both use it.
     */
    private static NotifyTable find(NotificationActivity activity) {
        for (Object r : (List) activity.notificationAdapter.dataSource) {
            if ("n-42".equals(((NotifyTable) r).hash)) return (NotifyTable) r;
        }
        return null;
    }
}
