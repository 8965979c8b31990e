/*
 * Sends each API call as a POST of a JSON body and turns the reply into a ServerResponse. send
 * tags the request with a random UUID, records it in the shared requestQueue's activeRequests,
 * builds the body and hands a Call to AsyncRunner along with a Reply consumer. Call does the
 * blocking HTTP exchange and catches every Exception, mapping it to a failure response; Reply
 * drops the request from the set and, unless it was cancelled, picks the success or error
 * listener. The sync call (execute and its four aliases) gathers the user profile and stored best
 * scores into the params.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.viewpager.widget.ViewPager;

import com.gallatec.qualera.AppController;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.qualera.db.AppDB;
import com.qualera.db.ScoreDao_Impl;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Kind 13 is the client of the app's API server: each call posts a JSON object {"action": name,
 * ...params} to baseUrl + name and hands the reply, read as a ServerResponse, to the callback on
 * the main thread. Kind 25 is the school adviser's page listener; kind 17 serves as a plain lock.
 */
public final class ApiClient implements ViewPager.OnPageChangeListener {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    /**
     * Connect and read timeouts in milliseconds; each applies on its own, so one call can take
     * longer than this in total.
     */
    public static final int TIMEOUT = 30000;
    public static final int SHORT_TIMEOUT = 15000;

    /**
     * Requests sent and not yet answered. LeaderboardActivity cancels its own by tag.
     */
    public static final ApiClient requestQueue = new ApiClient((byte) 13);
    /**
     * Only the requestQueue instance's set is used: send and Reply both go through requestQueue,
     * whichever instance sent the request. Access is guarded by synchronizing on the set itself.
     */
    public final HashSet<PendingRequest> activeRequests = new HashSet<PendingRequest>();

    public final byte kind;

    public ApiClient(byte kind) {
        this.kind = kind;
    }

    /**
     * The system property qualera.api.url, else the pref api_base_url, else the loopback default.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("qualera.api.url");
        if (url == null || url.length() == 0) {
            // Any failure reading the stored pref counts as empty, so the loopback default is used
            // rather than the call failing.
            try {
                url = ((SharedPreferences) PreferenceStore.getInstance().prefs).getString("api_base_url", "");
            } catch (Exception e) {
                url = "";
            }
        }
        if (url == null || url.length() == 0) {
            url = DEFAULT_BASE_URL;
        }
        // A trailing slash is added when missing, so an action name can be appended directly: a
        // base ending in "api" becomes "api/".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Posts action with params; the reply goes to callback (may be null). Returns the request's
     * tag, by which it can be cancelled.
     */
    public final String request(String action, Map params, ResponseHandler callback) {
        // request, post and callFunction are the same call with the 30 s timeout;
        // postJsonWithTimeout differs only by using 15 s.
        return send(action, params, callback, TIMEOUT);
    }

    public final String post(String action, Map params, ResponseHandler callback) {
        return send(action, params, callback, TIMEOUT);
    }

    public final String callFunction(String action, Map params, ResponseHandler callback) {
        return send(action, params, callback, TIMEOUT);
    }

    public final String postJsonWithTimeout(String action, Map params, ResponseHandler callback) {
        return send(action, params, callback, SHORT_TIMEOUT);
    }

    /**
     * The sync call: sends the user's profile, the device and product keys and the push token. The
     * reply may carry pif, prcv and uname, which ServerResponse applies.
     */
    public final String execute(ResponseHandler callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        UserTable user = UserTable.getInstance();
        params.put("hash", user.hash);
        params.put("username", user.username);
        params.put("name", user.name);
        params.put("email", user.email);
        params.put("phone", user.phone);
        params.put("country", user.country);
        params.put("state", user.state);
        params.put("school", user.school);
        params.put("regno", user.regno);
        params.put("subject_combo", user.subjectCombo);
        params.put("device_key", AppSettings.deviceKey);
        params.put("product_name", AppSettings.productName);
        params.put("product_short_name", AppSettings.productShortName);
        params.put("product_version", AppSettings.productVersion);
        params.put("author_id", AppSettings.authorId);
        // The push token is read from the _ntoken_ pref; an empty string is sent when none has
        // been stored.
        params.put("token", ((SharedPreferences) PreferenceStore.getInstance().prefs).getString("_ntoken_", ""));
        params.put("package", AppController.getContext().getPackageName());
        params.put("platform", "android " + Build.VERSION.RELEASE);
        // The best scores kept in score_table ride along, so the server's leaderboard has them.
        ArrayList<HashMap<String, Object>> scores = new ArrayList<HashMap<String, Object>>();
        for (ScoreTable best : ((ScoreDao_Impl) AppDB.getInstance().scoreDao()).getScores(0L)) {
            HashMap<String, Object> row = new HashMap<String, Object>();
            row.put("tag", best.tag);
            row.put("subject", best.subject);
            row.put("score", best.score);
            row.put("time", best.time);
            row.put("percent", best.percent);
            scores.add(row);
        }
        params.put("scores", scores);
        // Posted under the action name "sync", so it goes to the base URL plus "sync" with the 30
        // s timeout.
        return request("sync", params, callback);
    }

    public final String post(ResponseHandler callback) {
        return execute(callback);
    }

    public final String sendRequest(ResponseHandler callback) {
        return execute(callback);
    }

    public final String fetch(ResponseHandler callback) {
        return execute(callback);
    }

    public final String request(ResponseHandler callback) {
        return execute(callback);
    }

    private String send(String action, Map params, ResponseHandler callback, int timeout) {
        // A fresh random UUID per call, so tags don't clash between requests.
        String tag = UUID.randomUUID().toString();
        PendingRequest pending = new PendingRequest(tag, callback);
        HashSet<PendingRequest> active = requestQueue.activeRequests;
        synchronized (active) {
            // Registered before the background work is handed off, so the request is in the set
            // before any reply can arrive to remove it.
            active.add(pending);
        }
        LinkedHashMap<String, Object> body = new LinkedHashMap<String, Object>();
        // "action" is put first in the ordered map so it leads the JSON; a params entry also named
        // action would replace its value but keep that first position. Example: send("login",
        // {user: x}) posts {"action":"login","user":x} to the base URL plus "login".
        body.put("action", action);
        if (params != null) {
            body.putAll(params);
        }
        // The URL and JSON text are built here on the calling thread; the network work happens in
        // Call.
        AsyncRunner.run(new Call(getBaseUrl() + action, new Gson().toJson(body), timeout), new Reply(pending));
        return tag;
    }

    /**
     * Posts the body and reads the reply in the background.
     */
    static final class Call implements Supplier<ServerResponse> {
        private final String url;
        private final String body;
        private final int timeout;

        Call(String url, String body, int timeout) {
            this.url = url;
            this.body = body;
            this.timeout = timeout;
        }

        @Override
        public ServerResponse get() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("Accept", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
                int code = connection.getResponseCode();
                // For HTTP 400 and above the error stream is read instead, so a JSON error body
                // from the server still becomes a ServerResponse; a null stream is handled just
                // below.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    in.close();
                }
                // An empty body yields "", which Gson parses to null, giving the invalid-response
                // failure; text that is not a JSON object makes Gson throw, which lands in the
                // catch below.
                String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                LinkedTreeMap reply = new Gson().fromJson(text, LinkedTreeMap.class);
                if (reply == null) {
                    return ServerResponse.failure("Oops!. We obtained an invalid response from our server. Please try again.");
                }
                return new ServerResponse(reply);
            } catch (Exception e) {
                // Every exception, whether from connecting, I/O or parsing, is reported as the
                // same no-connection failure with the cause attached.
                return ServerResponse.failureWithError("Unable to reach our server. Please check your internet connection and try again.", e);
            } finally {
                if (connection != null) {
                    // Disconnecting in finally releases the connection on success and failure
                    // alike.
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Hands the reply to the request's listener on the main thread, unless it was cancelled.
     */
    private static final class Reply implements Consumer<ServerResponse> {
        private final PendingRequest pending;

        Reply(PendingRequest pending) {
            this.pending = pending;
        }

        @Override
        public void accept(ServerResponse response) {
            HashSet<PendingRequest> active = requestQueue.activeRequests;
            synchronized (active) {
                // The request leaves the active set first, so a cancelled request is removed too
                // and the set doesn't keep cancelled entries.
                active.remove(pending);
            }
            ResponseHandler listener;
            synchronized (pending.lock) {
                // A request cancelled while in flight is dropped silently; neither listener runs.
                if (pending.cancelled) {
                    return;
                }
            }
            synchronized (pending.listenerLock) {
                // The listener is chosen by response.success: failures go to errorListener,
                // successes to listener; a null choice is skipped below.
                listener = response.success ? pending.listener : pending.errorListener;
            }
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }

    /**
     * The adviser's pages change only through showPage, which loads each page itself.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
