package com.gallatec.qualera;

import android.content.SharedPreferences;

import com.qualera.db.UserTable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** While the product is not activated, StartActivity neither schedules nor sends the guardian upload. */
@RunWith(RobolectricTestRunner.class)
public class GuardianUploadTest {

    @Test
    public void unactivatedAppSendsNothingToAConfiguredGuardian() throws Exception {
        ServerSocket guardian = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        AtomicInteger connections = new AtomicInteger();
        Thread listener = new Thread(() -> {
            try {
                while (true) {
                    guardian.accept().close();
                    connections.incrementAndGet();
                }
            } catch (IOException closed) {
                // The test is over.
            }
        });
        listener.setDaemon(true);
        listener.start();
        SharedPreferences prefs = PreferenceStore.getInstance().prefs;
        try {
            AppSettings.loadConfig();
            assertFalse(AppSettings.activated);
            // A GuardianUrl in the config's ExtraData, as loadConfig reads and checks it.
            AppSettings.guardianUrl = "http://127.0.0.1:" + guardian.getLocalPort() + "/guardian";
            AppSettings.guardianUrlValid = true;
            UserTable user = UserTable.getInstance();
            user.name = "Ada Obi";
            user.email = "ada.obi@example.com";
            user.country = "GHANA";

            // First start: an activated app would record the date of its first run.
            prefs.edit().remove("__guardian_update_last_date__").commit();
            Robolectric.buildActivity(StartActivity.class).setup();
            LauncherTest.idle(1000);
            assertEquals(0, prefs.getLong("__guardian_update_last_date__", 0));

            // Last upload 13 hours ago: an activated app would upload 5 s after the start.
            long lastUpload = System.currentTimeMillis() / 1000 - 13 * 3600;
            prefs.edit().putLong("__guardian_update_last_date__", lastUpload).commit();
            Robolectric.buildActivity(StartActivity.class).setup();
            for (int i = 0; i < 20; i++) {
                LauncherTest.idle(500);
                Thread.sleep(50);
            }
            assertEquals(0, connections.get());
            assertEquals(lastUpload, prefs.getLong("__guardian_update_last_date__", 0));
        } finally {
            guardian.close();
            prefs.edit().remove("__guardian_update_last_date__").commit();
            AppSettings.guardianUrl = "";
            AppSettings.guardianUrlValid = false;
        }
    }
}
