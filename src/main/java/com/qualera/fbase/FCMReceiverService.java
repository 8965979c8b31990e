/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. For a message that carries
 * data, it parses an optional condition, an optional command and the notification table. It drops
 * the message if parsing throws or if the condition rules out this install. Otherwise it logs an
 * analytics event, saves the notification, runs the command's URL request, sync and preference
 * flag, and shows an alert unless that is suppressed. A new token is saved in preferences and then
 * posted through the API client.
 */
package com.qualera.fbase;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.qualera.AppController;
import com.qualera.db.NotifyTable;

import java.util.Map;

import unnamed.AppSettings;
import unnamed.NotificationHelper;
import unnamed.PreferenceStore;
import unnamed.SeekResult;
import unnamed.ServerResponse;
import unnamed.ApiClient;
import unnamed.NotifyCommand;

public class FCMReceiverService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage ms) {
        ms.getData();
        boolean passed = true;

        // Messages with an empty data payload are ignored entirely.
        if (ms.getData().size() != 0) {
            NotifyTable nt = null;
            boolean showPushMsg = true;
            Map<String, String> data = ms.getData();
            SeekResult cc = null;

            NotifyCommand ci = null;

            try {
                if (data.containsKey("cond")) {
                    cc = new SeekResult(data.get("cond"));
                } else {
                    // With no cond entry, the defaults impose no restriction: mode 2 matches
                    // neither activation check, and zero dates skip both date checks.
                    cc = new SeekResult();
                    cc.mode = 2;
                    cc.launchDate = 0L;
                    cc.installDate = 0L;
                }
                if (data.containsKey("cmd")) {
                    ci = new NotifyCommand(data.get("cmd"));
                } else {
                    ci = new NotifyCommand();
                    ci.url = "";
                    ci.sync = false;
                    ci.updateFlag = false;
                    ci.flagValue = false;
                }

                Gson gson = new Gson();
                LinkedTreeMap<String, Object> ma = new LinkedTreeMap<>();
                // Any exception thrown while parsing lands in the catch below, and the message is
                // then dropped.
                ma = gson.fromJson(data.get("table"), ma.getClass());
                nt = NotifyTable.fromMap(ma);

                // An explicit push value decides, and any text other than "true" means false.
                // Without one, the alert is suppressed until more than 21600 seconds have passed
                // since the last one shown; for example, if the last was at 1000, nothing shows up
                // to and including 22600.
                if (data.containsKey("push")) {
                    showPushMsg = Boolean.valueOf(data.get("push"));

                } else if ((System.currentTimeMillis() / 1000L) <=
                        (((SharedPreferences) PreferenceStore.getInstance().prefs).getLong(
                                "__last_notify_date__", 0) + 21600L)) {
                    showPushMsg = false;
                }

                if (data.containsKey("date")) {
                    Double.valueOf(data.get("date")).longValue();
                }

            } catch (Exception ignored) {
                passed = false;

            }

            if (!passed) {
                return;
            }

            // Mode 0 is dropped on activated installs and mode 1 on installs that are not
            // activated; other modes pass this check.
            if ((cc.mode == 0 && AppSettings.activated) ||
                    (cc.mode == 1 && !AppSettings.activated)) {
                return;
            }
            // An installDate later than the stored install time drops the message, and a
            // launchDate earlier than the stored last launch drops it too.
            if (cc.installDate > 0 && cc.installDate > ((SharedPreferences) PreferenceStore.getInstance().prefs).getLong(
                    "__install__", 0)) {
                return;
            }
            if (cc.launchDate > 0 && cc.launchDate < ((SharedPreferences) PreferenceStore.getInstance().prefs).getLong(
                    "__last_launch__", 0)) {
                return;
            }

            final String notify_hash = nt.hash;
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AppController.getContext());
            Bundle bundle = new Bundle();
            bundle.putString("notify_hash", notify_hash);
            fa.logEvent("notify_data", bundle);

            NotifyTable.saveAsync(nt);

            final String ciUrl = ci.url;
            // The URL request runs only on installs that are not activated.
            if (ciUrl.length() > 0 && !AppSettings.activated) {
                new ServerResponse(ciUrl).run();
            }

            final boolean shouldSync = ci.sync;
            if (shouldSync) {
                new ApiClient((byte) 13).post(null);
            }

            if (ci.updateFlag) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
                editor.putBoolean("_takov_", ci.flagValue);
                editor.commit();
            }

            // The time is recorded before the alert is shown, which feeds the suppression check
            // above for later messages that have no push key.
            if (showPushMsg) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
                editor.putLong("__last_notify_date__", System.currentTimeMillis() / 1000L);
                editor.commit();
                NotificationHelper.show(AppController.getContext(), nt.title, nt.body);
            }
        }
    }

    @Override
    public void onNewToken(final String token) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
        editor.putString("_ntoken_", token);
        editor.commit();
        // After the token is saved, the same API request that a sync command sends is posted.
        new ApiClient((byte) 13).post(null);
    }
}
