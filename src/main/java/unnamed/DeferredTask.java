/*
 * Runs one deferred action picked by a byte kind, casting its payload to the type that kind
 * expects. The actions include deleting a file, re-filtering lecture materials by a search query,
 * tearing down or resetting live chat connections, and recording a network type change. Others
 * step a lifecycle toward pause and stop, advance a particle animation, gather rows for a sync
 * payload, persist a queue and close streams. Each case reads only its payload, so if a kind is
 * built with the wrong payload type, run fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.ui.PlayerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.base.Ascii;
import com.google.gson.internal.LinkedTreeMap;
import com.qualera.db.AppDB;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureTestDao_Impl;
import com.qualera.db.QuestionAttemptDao_Impl;
import com.qualera.db.ResultDao_Impl;
import com.qualera.db.ScoreDao_Impl;
import com.qualera.db.UsageDao_Impl;

import java.io.File;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run; the payload's runtime type must match what that case casts it to.
     */
    public final byte kind;
    public final Object payload;

    public DeferredTask(Object payload, byte b) {
        this.kind = b;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            // Kind 0: the payload is a File, deleted in place; the boolean result of delete is not
            // read.
            case 0:
                ((File) obj).delete();
                return;
            // Kind 1: rebuilds the material list from the search bar's current query. Nothing
            // happens while the fragment has no topic adapter.
            case 1:
                LectureMaterialFragment lectureMaterialFragment = (LectureMaterialFragment) obj;
                String query = lectureMaterialFragment.searchBar.getQuery().toString();
                if (lectureMaterialFragment.topicAdapter != null) {
                    // An empty query puts the full chapter keys and lecture map back into the
                    // adapter. These are the same list objects the tracker holds, not copies.
                    if (StringUtil.isEmpty(query)) {
                        MultiModeListAdapter materialListAdapter = lectureMaterialFragment.topicAdapter;
                        LectureActivityTracker materialIndex = lectureMaterialFragment.activity.subjectState;
                        ArrayList categories = materialIndex.chapterKeys;
                        HashMap itemsByCategory = materialIndex.lecturesByChapter;
                        materialListAdapter.icons = categories;
                        materialListAdapter.owner = itemsByCategory;
                        materialListAdapter.notifyDataSetChanged();
                    } else {
                        // The query is lowercased once. Each chapter then keeps only the lectures
                        // whose title, description and file type (for file items), joined by
                        // spaces and lowercased, match it. For example, the query "pdf" keeps a
                        // file item of type PDF and drops an item that has neither a file nor
                        // "pdf" in its text.
                        String lowerQuery = query.toLowerCase();
                        LectureActivityTracker materialIndex = lectureMaterialFragment.activity.subjectState;
                        ArrayList categories = materialIndex.chapterKeys;
                        HashMap itemsByCategory = materialIndex.lecturesByChapter;
                        ArrayList filteredCategories = new ArrayList();
                        HashMap filteredItems = new HashMap();
                        int categoryCount = categories.size();
                        int categoryIndex = 0;
                        while (categoryIndex < categoryCount) {
                            String category = (String) categories.get(categoryIndex);
                            categoryIndex++;
                            ArrayList matches = new ArrayList();
                            // Every chapter key must have an entry in lecturesByChapter. A missing
                            // entry passes null to the ArrayList constructor, which throws
                            // NullPointerException.
                            ArrayList items = new ArrayList((Collection) itemsByCategory.get(category));
                            int itemCount = items.size();
                            int itemIndex = 0;
                            while (itemIndex < itemCount) {
                                LectureItem lectureMaterial = (LectureItem) items.get(itemIndex);
                                itemIndex++;
                                // A non-file item adds an empty string, so its joined text ends in
                                // a space rather than a file type.
                                String fileType = lectureMaterial.isFileType() ? lectureMaterial.file.FileType : "";
                                if (StringUtil.matches(lowerQuery, (lectureMaterial.title + " " + lectureMaterial.description + " " + fileType).toLowerCase(), true, false)) {
                                    matches.add(lectureMaterial);
                                }
                            }
                            // Chapters with no matches are left out entirely, and the kept
                            // chapters stay in their original order.
                            if (matches.size() > 0) {
                                filteredCategories.add(category);
                                filteredItems.put(category, matches);
                            }
                        }
                        MultiModeListAdapter materialListAdapter = lectureMaterialFragment.topicAdapter;
                        materialListAdapter.icons = filteredCategories;
                        materialListAdapter.owner = filteredItems;
                        materialListAdapter.notifyDataSetChanged();
                    }
                }
                return;
            // Kind 2: removes the controller's scroll view from its parent and clears its dialog.
            // This happens only while the view is still attached; a detached view leaves dialog as
            // it was.
            case 2:
                ScrollView scrollView = (ScrollView) ((HeicUiController) obj).corners;
                ViewGroup viewGroup = (ViewGroup) scrollView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView((ScrollView) scrollView);
                    ((HeicUiController) obj).dialog = null;
                }
                return;
            // Kind 3: shuts a LiveChatManager down. It closes the chat client and cancels every
            // active download Call first. It then stops both executors, and finally cancels the
            // OkHttp client's calls and empties its connection pool.
            case 3:
                LiveChatManager liveChatManager = (LiveChatManager) obj;
                OkHttpClient webSocketFactory = liveChatManager.webSocketFactory;
                liveChatManager.chatClient.close();
                Iterator<Call> it = ((Set<Call>) liveChatManager.activeDownloads).iterator();
                while (it.hasNext()) {
                    it.next().cancel();
                }
                // shutdownNow discards queued tasks and tries to interrupt running ones; neither
                // executor accepts work afterwards.
                liveChatManager.ioExecutor.shutdownNow();
                liveChatManager.callbackExecutor.shutdownNow();
                // Cancels the queued and running calls.
                webSocketFactory.dispatcher().cancelAll();
                // shutdown lets tasks already handed to the dispatcher's executor finish but
                // accepts no new ones.
                webSocketFactory.dispatcher().executorService().shutdown();
                // Only idle connections are closed; busy ones stay in the pool.
                webSocketFactory.connectionPool().evictAll();
                return;
            // Kind 4: resets a LiveChatController unless it is closed or already clearing. The
            // clearing flag is set first so a second reset is skipped, and nothing in this case
            // sets it back.
            case 4:
                LiveChatController liveChatController = (LiveChatController) obj;
                if (!liveChatController.closed && !liveChatController.clearing) {
                    liveChatController.clearing = true;
                    // Keeps whether a connection attempt was under way before connecting is
                    // cleared.
                    liveChatController.reconnectQueued = liveChatController.connecting;
                    liveChatController.connecting = false;
                    liveChatController.sending = false;
                    // The bumped generation goes to ChatResultConsumer with the async work. For
                    // example, generation 4 becomes 5, and that consumer carries 5.
                    long j = liveChatController.generation + 1;
                    liveChatController.generation = j;
                    // The pending send is taken out and the field nulled before cancelling. For a
                    // CompletableFuture the true flag does not interrupt a running thread.
                    CompletableFuture completableFuture = liveChatController.pendingSend;
                    liveChatController.pendingSend = null;
                    if (completableFuture != null) {
                        completableFuture.cancel(true);
                    }
                    // The connection is closed here and also handed to the PairSupplier that runs
                    // off this thread.
                    LiveChatManager liveChatManager2 = liveChatController.connection;
                    liveChatManager2.close();
                    ServerResponse.getSpeaker().stopSpeaking();
                    liveChatController.activity.cancelPendingResult();
                    liveChatController.messages.clear();
                    liveChatController.inputBox.setText("");
                    // Clears the chat transcript on the script side, in addition to the messages
                    // list cleared in Java.
                    liveChatController.evaluateScript("LiveChat.ClearAll();");
                    liveChatController.setConnectionStatus(false);
                    liveChatController.updateControls();
                    AsyncRunner.runAsync(new PairSupplier(liveChatController, liveChatManager2, (byte) 2), new ChatResultConsumer(liveChatController, j, (byte) 1));
                    return;
                }
                return;
            // Kind 5: the payload is an OkHttp WebSocket. cancel releases it at once and discards
            // any queued messages.
            case 5:
                // The socket's graceful close had its time; what is left is cut off.
                ((WebSocket) obj).cancel();
                return;
            // Kinds 6 and 7 only forward to refresh or stop on the payload.
            case 6:
                ((Refreshable) obj).refresh();
                return;
            case 7:
                ((Stoppable) obj).stop();
                return;
            // Kind 9: records a new network type. The holder comes from stateRef, and nothing
            // happens when it is null; all changes are made while holding the NetworkState's lock.
            case 9:
                NetworkWatcher networkWatcher = (NetworkWatcher) obj;
                NetworkHolder networkHolder = (NetworkHolder) networkWatcher.stateRef.get();
                if (networkHolder != null) {
                    int networkType = networkWatcher.signalSource.getType();
                    NetworkState networkState = networkHolder.state;
                    synchronized (networkState) {
                        int lastSignal = networkState.lastSignal;
                        // Proceeds only when no signal is recorded yet (0) or the state is forced,
                        // and only when the type changed or the country is still unknown. For
                        // example, lastSignal 2 that is not forced skips any new type, while
                        // lastSignal 0 with new type 2 proceeds.
                        if ((lastSignal == 0 || networkState.forced) && (lastSignal != networkType || networkState.countryIso == null)) {
                            networkState.lastSignal = networkType;
                            // Types 0, 1 and 8 stop after storing lastSignal: there is no country
                            // lookup, no report and no counter reset.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is resolved once, from the network's country ISO
                                // uppercased, or else from the default locale's country. An empty
                                // locale country is still non-null, so no second lookup follows.
                                if (networkState.countryIso == null) {
                                    Context context = networkState.context;
                                    String str = EmptyBytes.tag;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        str = Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        str = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    networkState.countryIso = str;
                                }
                                networkState.currentType = networkState.toNetworkType(networkType);
                                // getClass throws NullPointerException when clock is null; the
                                // time itself comes straight from SystemClock.
                                networkState.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Milliseconds since the last sample, or 0 before any sample. For
                                // example, lastElapsed 10000 and now 12500 give 2500. The int cast
                                // wraps for gaps above Integer.MAX_VALUE ms (about 24.8 days).
                                int i2 = networkState.sampleCount > 0 ? (int) (elapsedRealtime - networkState.lastElapsed) : 0;
                                networkState.report(networkState.pendingBytes, networkState.currentType, i2);
                                // The pending counters and the tracker are reset after reporting,
                                // so the next report covers only traffic after this change.
                                networkState.lastElapsed = elapsedRealtime;
                                networkState.pendingBytes = 0L;
                                networkState.pendingRx = 0L;
                                networkState.pendingTx = 0L;
                                TrafficTracker trafficTracker = networkState.tracker;
                                trafficTracker.records.clear();
                                trafficTracker.index = -1;
                                trafficTracker.total = 0;
                                trafficTracker.count = 0;
                            }
                        }
                    }
                }
                return;
            // Kind 10: decrements the counter with no lock and no lower bound.
            case 10:
                ((Counter) obj).count--;
                return;
            case 12:
                ((PlayerView) obj).invalidate();
                return;
            // Kind 13: with no resumed users it marks the gate paused and sends ON_PAUSE. Then, if
            // no users are started and the gate is paused, it sends ON_STOP. With resumeCount 0
            // and startCount 0, both events go out in one run, pause first.
            case 13:
                LifecycleGate lifecycleGate = (LifecycleGate) obj;
                LifecycleRegistry lifecycleTracker = lifecycleGate.registry;
                if (lifecycleGate.resumeCount == 0) {
                    lifecycleGate.paused = true;
                    lifecycleTracker.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleGate.startCount == 0 && lifecycleGate.paused) {
                    lifecycleTracker.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleGate.stopped = true;
                    return;
                }
                return;
            // Kinds 14 and 18 both run a DispatchTask on the current thread.
            case 14:
                ((DispatchTask) obj).run();
                return;
            case 15:
                UiUtils.showMessage(((ResultScreen) obj).view.getContext(), "Result has been successfully deleted from database.", "Result Deleted");
                return;
            // Kind 16: runs another DeferredTask synchronously on this thread.
            case 16:
                ((DeferredTask) obj).run();
                return;
            case 18:
                ((DispatchTask) obj).run();
                return;
            // Kind 19: one animation step. The controller is disabled first and re-enabled only
            // when a step is taken, so it stays disabled once angle is 0 or velocityX exceeds
            // gravity.
            case 19:
                Particle particle = (Particle) obj;
                particle.controller.setEnabled(false);
                if (particle.angle != 0.0f) {
                    float f = particle.gravity;
                    // Each step adds 0.05 to velocityX, which is measured against gravity as
                    // progress along the curve.
                    float f2 = particle.velocityX + 0.05f;
                    particle.velocityX = f2;
                    if (!(f2 > f)) {
                        float f3 = 1.0f - particle.curve.pointAt(f2 / f)[1];
                        float f4 = particle.angle;
                        float f5 = particle.velocityX;
                        // This reduces to angle × velocityX × (1 + f3) / 2. For example, angle 10,
                        // velocityX 0.05 and a curve y of 0.2 (so f3 = 0.8) give 0.45.
                        float f6 = (f4 * f5) - (((f4 - (f3 * f4)) * f5) / 2.0f);
                        // Only the change since the previous step is sent, scaled by display
                        // density and age; velocityY keeps the new total.
                        float f7 = f6 - particle.velocityY;
                        particle.velocityY = f6;
                        particle.target.onResult(CacheCrypto.displayDensity() * f7 * particle.age);
                        particle.controller.setEnabled(true);
                        return;
                    }
                    return;
                }
                return;
            // Kind 20: adds the last sync date (0 if never stored) under "lastNotifyDate". It also
            // adds a "performance" map of rows from six DAOs, each queried with that same date on
            // the running thread.
            case 20:
                HashMap hashMap = (HashMap) obj;
                hashMap.put("lastNotifyDate", Long.valueOf(((SharedPreferences) PreferenceStore.getInstance().prefs).getLong("last_sync_date", 0L)));
                long j2 = ((SharedPreferences) PreferenceStore.getInstance().prefs).getLong("last_sync_date", 0L);
                HashMap hashMap2 = new HashMap();
                AppDB appDB = AppDB.getInstance();
                hashMap2.put("usage", ((UsageDao_Impl) appDB.usageDao()).getUsages(j2));
                hashMap2.put("lecture_activity", ((LectureActivityDao_Impl) appDB.lectureActivityDao()).getById(j2));
                hashMap2.put("lecture_test", ((LectureTestDao_Impl) appDB.lectureTestDao()).getByEntryDate(j2));
                hashMap2.put("question_attempt", ((QuestionAttemptDao_Impl) appDB.questionAttemptDao()).findByEntryDate(j2));
                hashMap2.put("result", ((ResultDao_Impl) appDB.resultDao()).getResultsByEntryDate(j2));
                hashMap2.put("score", ((ScoreDao_Impl) appDB.scoreDao()).getScores(j2));
                hashMap.put("performance", hashMap2);
                return;
            // Kind 21: starts an async reload of the scoreboard for the view's current round.
            case 21:
                ScoreboardErrorHandler scoreboardErrorHandler = (ScoreboardErrorHandler) obj;
                LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                ScoreboardView scoreboardView = (ScoreboardView) scoreboardErrorHandler.target;
                AsyncRunner.runAsync(new LegacyTaskHandle(scoreboardView.round), new TaggedConsumer(new ScoreboardCallback(scoreboardView, false), (byte) 2));
                return;
            // Kind 22: stores the queue as entries each followed by a comma, so ["a","b"] becomes
            // "a,b," and an empty queue becomes "". The lock on the deque keeps it from changing
            // while it is read, and apply writes asynchronously.
            case 22:
                DataHolder dataHolder = (DataHolder) obj;
                synchronized ((ArrayDeque) dataHolder.secondary) {
                    SharedPreferences sharedPreferences = (SharedPreferences) dataHolder.primary;
                    StringBuilder sb = new StringBuilder();
                    Iterator<String> it7 = ((ArrayDeque<String>) dataHolder.secondary).iterator();
                    while (it7.hasNext()) {
                        sb.append(it7.next()).append(",");
                    }
                    sharedPreferences.edit().putString("topic_operation_queue", sb.toString()).apply();
                }
                return;
            // Kind 25: closes the IntStreams in array order; a close that throws ends the loop
            // there.
            case 25:
                for (IntStream stream : (IntStream[]) obj) stream.close();
                return;
            // Kinds 26 to 28 close a single IntStream, DoubleStream or LongStream.
            case 26:
                ((IntStream) obj).close();
                return;
            case 27:
                ((DoubleStream) obj).close();
                return;
            case 28:
                ((LongStream) obj).close();
                return;
            // Kinds 8, 11, 17, 23 and 24, negatives and anything above 28 all land here, with the
            // payload read as a DoubleStream array.
            default:
                for (DoubleStream stream : (DoubleStream[]) obj) stream.close();
                return;
        }
    }
}
