/*
 * Bundles three untyped public fields, payload, success and message, whose meaning depends on how
 * the object was built: a parsed server reply, a text-to-speech wrapper, an activation-key check,
 * a score-report source, a background GET, or a command queue. The Map constructor reads the
 * reply's status and message and also acts on side keys. Those keys store chat credentials, reset
 * the purchase id, check a pushed activation key and fill in a missing username. The two report
 * builders turn a list of score rows into HTML. speak and stopSpeaking work on the shared instance
 * from getSpeaker, while enqueue and drainQueue use message as a lock and payload as the queue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.speech.tts.TextToSpeech;
import android.view.Surface;

import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.UserTable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ServerResponse {

    /**
     * Holds, depending on use, the reply map, an error Exception, a list of score rows, a result
     * text, a pending completion Runnable or a command queue.
     */
    public Object payload;
    public boolean success;
    /**
     * Holds the server message text, a TextToSpeech engine, an activation key, a URL, or the lock
     * object for enqueue and drainQueue.
     */
    public Object message;

    /**
     * Lazily filled by getSpeaker and then returned on every later call.
     */
    public static ServerResponse instance;
    /**
     * One shared object with public fields, so a change to it is seen by every user of SUCCESS.
     */
    public static final ServerResponse SUCCESS = new ServerResponse(true, null, null);

    /**
     * success starts false, so speak only runs callbacks until something sets it; the init
     * listener is handed this instance for that purpose.
     */
    public static ServerResponse getSpeaker() {
        ServerResponse instance = ServerResponse.instance;
        if (instance == null) {
            instance = new ServerResponse();
            instance.message = null;
            instance.payload = null;
            instance.success = false;
            // If creating the engine throws, message stays null and the instance is still cached,
            // so later calls return it without retrying.
            try {
                SpeechCallback callb =
                        new SpeechCallback(instance, (byte) 1);
                instance.message = new TextToSpeech(
                        AppController.getInstance().getApplicationContext(),
                        new SpeechInitListener(instance, callb)
                );
            } catch (Exception e) {
            }
            ServerResponse.instance = instance;
        }
        return instance;
    }

    /**
     * On success the dialog cannot be dismissed by cancelling, so Restart is the only way out; on
     * failure a single Okay button with no listener is shown.
     */
    public static void showActivationDialog(Context context, String text,
                                            boolean success) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);

        String title = "Successful Activation";
        if (!success) {
            title = "Oops...";
        }
        builder.setTitle(title);

        builder.setMessage(text);

        if (success) {
            builder.params.cancelable = false;
            builder.setPositiveButton("Restart",
                    new DeleteAllListener((byte) 0));
        } else {
            builder.setPositiveButton("Okay", null);
        }

        builder.show();
    }

    public static ServerResponse failure(String msg) {
        return new ServerResponse(false, msg,
                null);
    }

    /**
     * The exception is carried in payload, since this type has no separate error field.
     */
    public static ServerResponse
    failureWithError(String error, Exception e) {
        ServerResponse resp = new ServerResponse(false,
                error, e);
        return resp;
    }

    public ServerResponse(boolean success, String message, Exception error) {
        this.success = success;
        this.message = message;
        this.payload = error;
    }

    public ServerResponse() {
    }

    public ServerResponse(ArrayList<?> response, boolean success, String msg) {
        this.payload = response;
        this.success = success;
        this.message = msg;
    }

    /**
     * payload starts as an empty map so callers reading it as a map get no entries rather than
     * null.
     */
    public ServerResponse(String msg, boolean success) {
        this.success = false;
        this.message = "";
        this.payload = new LinkedTreeMap<>();
        this.success = success;
        this.message = msg;
    }

    /**
     * Defaults are set first so that a failure part-way through still leaves success false and a
     * usable payload.
     */
    public ServerResponse(Map<?, ?> response) {
        this.success = false;
        this.message = "";
        this.payload = new LinkedTreeMap<>();
        try {
            // A missing or non-Boolean status throws here, and so does a missing message on the
            // next line; both land in the catch below.
            this.success = (Boolean) response.get("status");
            this.message = response.get("message").toString();
            this.payload = response;

            // The live chat's credentials, read by LiveChatController on each connect, are kept
            // from any reply that carries them.
            for (String key : new String[]{"chat_token", "allowed_sync_channel", "chat_vendor_id", "chat_channel_id"}) {
                if (response.containsKey(key)) {
                    PreferenceStore.getInstance().putString(key, response.get(key).toString());
                }
            }

            // equals compares against the String "1", so a numeric 1 in the map does not match.
            if (response.containsKey("pif")
                    && response.get("pif").equals("1")) {
                AppSettings.activated = false;

                PreferenceStore prefs =
                        PreferenceStore.getInstance();
                String purchaseId;

                StringBuilder temp = new StringBuilder();
                // The generator is shared through DialogUtils.random and created only on first
                // use.
                Random random = DialogUtils.random;
                if (random == null) {
                    random = new Random();
                    DialogUtils.random = random;
                }

                final char[] PURCHASE_ID_CHARSET =
                        "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

                // Eight draws from 36 symbols give ids such as "k3x09zqa", one of 36^8 (about 2.8
                // trillion) values.
                for (int i = 0; i < 8; i++) {
                    temp.append(
                            PURCHASE_ID_CHARSET[
                                    random.nextInt(36)
                                    ]
                    );
                }
                purchaseId = temp.toString();
                prefs.putString("pif", purchaseId);

                // A new device key is made together with the new purchase id.
                AppSettings.deviceKey =
                        DeviceCodeGenerator.generateDeviceId();
            }

            if (response.containsKey("prcv")) {
                String v = response.get("prcv").toString();
                ServerResponse r = new ServerResponse(v);
                // A key sent by the server goes through the same check as one typed by the user;
                // when it passes, it is saved and the process exits at once.
                r.validateActivationKey();
                if (r.success) {
                    System.exit(0);
                }
            }

            // The server's username is taken only when the local one is not valid, and it is then
            // uploaded.
            if (response.containsKey("uname")
                    && !UserTable.getInstance()
                    .isUsernameValid()) {
                String v = response.get("uname").toString();
                UserTable.getInstance().username = v;
                UserTable.
                        uploadUser(UserTable.getInstance());
            }
        } catch (Exception e) {
            // Chat keys already stored above stay stored even when a later step fails.
            this.success = false;
            this.message = "Oops!. We obtained an invalid response"
                    + " from our server. Please try again.";
        }
    }

    /**
     * message must be a String key, as set by the one-argument constructor. The result text goes
     * into payload and success holds the outcome.
     */
    public boolean validateActivationKey() {
        String akey = (String) message;
        String upperKey = akey.toUpperCase();

        String permitted = AppController.
                getInstance().getString(R.string.pchar).toUpperCase();
        int eight = AppController.getInstance().getApplicationContext()
                .getResources().getInteger(R.integer.ak_size);

        // The key is uppercased, then must have exactly ak_size characters and contain none
        // outside the pchar set, which is also uppercased.
        if (upperKey.length() != eight
                || Pattern.compile("[^" + permitted + "]+")
                .matcher(upperKey)
                .find()) {
            payload = "You provided an invalid activation key.";
            success = false;
            return success;
        }
        // This last comparison uses the key as typed, so letter case matters here although it did
        // not above.
        if (!akey.equals(DeviceCodeGenerator.keySuffix)) {
            payload = "You provided an invalid activation key.";
            success = false;
            return success;
        }
        // Other placeholders are filled by AppSettings first; [ActivationKey] is replaced in the
        // next step, matched without regard to case.
        String msg = AppSettings
                .replacePlaceholders(
                        "[ProductName] is successfully activated!" +
                                "\n\n Transaction Details"
                                + "\nProduct Name: [ProductName]"
                                + "\nProduct Key: [ProductKey]"
                                + "\nActivation Key: [ActivationKey] "

                                + "\r\n\r\nYou need to restart the app "
                                + "for it to take full effect." +
                                "\r\n\r\nYou are now set to learn differently!"
                );
        payload = msg;

        payload = Pattern
                .compile(Pattern.quote("[ActivationKey]"), Pattern.CASE_INSENSITIVE)
                .matcher(msg)
                .replaceAll(akey);
        success = true;

        // commit writes synchronously, so the key is saved before a caller such as the prcv path
        // exits the process.
        SharedPreferences.Editor e =
                (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
        e.putString("act_key", akey);
        e.commit();
        // The comparison already passed above, so this sets activated to true.
        AppSettings.activated =
                akey.equals(DeviceCodeGenerator.keySuffix);

        return success;
    }

    /**
     * payload must be a non-empty list of score rows and message the score's name. The result is
     * an HTML histogram image followed by a Name/Value table of summary statistics.
     */
    public ImportedMaterial buildScoreReport() {
        final String noData = "There is no data to analyze.";
        ArrayList<?> scores = (ArrayList<?>) payload;
        if (scores.size() == 0) {
            return new ImportedMaterial(noData, false);
        }

        // The function maps each row to one Double field; sorting ascending follows, ahead of
        // building the statistics.
        List<Double> values =
                (List<Double>) scores.stream()
                        .map(new DoubleFieldFunction(this, (byte) 2))
                        .collect(Collectors.toList());

        Collections.sort(values);
        ListStatistics stats = new ListStatistics(values);

        List<String> recaps = new ArrayList<>();
        recaps.add("Name");
        recaps.add("Value");

        // col1 holds row names and col2 their values; the LinkedHashMap below keeps Name before
        // Value.
        ArrayList<String> col1 = new ArrayList<>();
        ArrayList<String> col2 = new ArrayList<>();
        String msg;

        col1.add("Count");
        msg = String.valueOf(stats.count);
        col2.add(msg);

        msg = "Highest Score";
        col1.add(msg);
        // %.0f rounds half up to a whole number, so a mean of 72.5 shows as "73".
        msg = String.format(Locale.getDefault(), "%.0f",
                stats.max);
        col2.add(msg);

        msg = "Lowest Score";
        col1.add(msg);
        msg = String.format(Locale.getDefault(), "%.0f",
                stats.min);
        col2.add(msg);

        msg = "Mean Score";
        col1.add(msg);
        msg = String.format(Locale.getDefault(), "%.0f",
                stats.mean);
        col2.add(msg);

        msg = "Median Score";
        col1.add(msg);
        msg = String.format(Locale.getDefault(), "%.0f",
                stats.median);
        col2.add(msg);

        msg = "Mode Score";
        col1.add(msg);
        msg = String.format(Locale.getDefault(), "%.0f",
                stats.getMode());
        col2.add(msg);

        Map<String, List<String>> value = new LinkedHashMap<>();

        value.put(recaps.get(0), col1);
        value.put(recaps.get(1), col2);

        String recapTable = "<div>" + LogUtil.buildTable(recaps,
                value, false) + "</div>";

        // The chart is first laid out on a 1000 by 800 box with light theme, then re-themed below
        // for the current night mode.
        ChartRenderer renderer = new ChartRenderer();
        ((PlotState) renderer.plotState).bounds = new RectF(0.0F, 0.0F, 1000.0F, 800.0F);
        renderer.applyTheme(true);

        // Both axes start on a -6..6 range with a step of 2.
        AxisRenderer axisRenderer2 = (AxisRenderer) renderer.yAxis;
        axisRenderer2.title = "";

        PlotState viewport1 = axisRenderer2.viewport;
        // (6 - -6) / 2 gives 6 steps, clamped to 1..50. With an 800-pixel-tall viewport each step
        // is 800 / 6 ≈ 133.3 pixels.
        axisRenderer2.unitSpacing = viewport1.bounds.height()
                / Math.min(Math.max(1.0F, (6.0F - -6.0F) / 2.0F), 50.0F);
        axisRenderer2.stepValue = 2.0F;
        float bottom = viewport1.bounds.bottom;
        float originY2 = axisRenderer2.getPixelsPerStep() * -6.0F + bottom;
        viewport1.zeroPoint = new PointF(viewport1.zeroPoint.x, originY2);

        AxisRenderer axisRenderer3 = (AxisRenderer) renderer.xAxis;
        axisRenderer3.title = "";

        PlotState viewport2 = axisRenderer3.viewport;
        // Same step count on the x axis; a 1000-pixel-wide viewport gives 1000 / 6 ≈ 166.7 pixels
        // per step, never below 1.
        axisRenderer3.unitSpacing = Math.max(1.0F, viewport2.bounds.width()
                / Math.min(Math.max(1.0F, (6.0F - -6.0F) / 2.0F), 50.0F));
        axisRenderer3.stepValue = 2.0F;
        float originX2 = viewport2.bounds.left -
                axisRenderer3.getPixelsPerStep() * -6.0F;
        viewport2.zeroPoint = new PointF(originX2, viewport2.zeroPoint.y);

        AxisRenderer axisRenderer4 = (AxisRenderer) renderer.yAxis;
        axisRenderer4.showLabels = false;
        AxisRenderer axisRenderer5 = (AxisRenderer) renderer.xAxis;
        axisRenderer5.showLabels = false;
        axisRenderer5.showGrid = false;

        ((PlotState) renderer.plotState).enabled = true;

        renderer.applyTheme(!UiUtils.isNightMode());

        if (values.size() != 0) {
            BarChartPainter valuesGraph = new BarChartPainter();

            valuesGraph.count = 10;
            valuesGraph.step = 1;
            valuesGraph.values = new int[0];

            ArrayList<Float> data =
                    new ArrayList<>();

            valuesGraph.left = 0;
            valuesGraph.right = 1;
            valuesGraph.scale = 1;
            valuesGraph.fillColor = "#9ACD32";
            valuesGraph.strokeColor = "#000000";
            valuesGraph.strokeWidth = 1f;
            valuesGraph.strokePaint = new Paint();

            valuesGraph.fillPaint = new Paint();

            if (!values.isEmpty()) {
                valuesGraph.left = Collections.min(values).floatValue();
                valuesGraph.right = Collections.max(values).floatValue();

                valuesGraph.count = 10;
                // Ten equal bins span min to max. For scores from 40 to 90 the width is 5: 62 goes
                // to bin (62-40)/5 = 4.4 → 4, and 90 gives 10, which is clamped to 9.
                valuesGraph.step =
                        (valuesGraph.right - valuesGraph.left) / 10.0F;
                valuesGraph.values = new int[10];
                data.clear();
                // When every score is equal the width is 0 and 0/0 is NaN, which casts to 0, so
                // all scores fall in the first bin.
                for (double d : values) {
                    int j = (int) ((d - valuesGraph.left) / valuesGraph.step);
                    j = Math.min(valuesGraph.count - 1, j);
                    valuesGraph.values[j] += 1;
                }
            }
            final int index = 0;
            // The fill color is then taken from the first palette entry in place of the green set
            // above.
            valuesGraph.fillColor = NetworkUtils2.colorAt(index);
            ((ArrayList) renderer.overlays).add(valuesGraph);

            final AxisTick tick4 = AxisTick.forRange(
                    (float) (double) Collections.min(values),
                    (float) (double) Collections.max(values), 10, true);
            AxisRenderer axisRenderer7 = (AxisRenderer) renderer.xAxis;
            tick4.label = axisRenderer7.title;
            axisRenderer7.applyRange(tick4);

            // The y axis first runs from 0 to the tallest bin count with 8 ticks; the range
            // applied just below takes its place.
            final AxisTick tick5 = AxisTick.forRange(0,
                    Arrays.stream(valuesGraph.values)
                            .max()
                            .orElse(0),
                    8, false);

            AxisRenderer axisRenderer8 = (AxisRenderer) renderer.yAxis;
            tick5.label = axisRenderer8.title;
            axisRenderer8.applyRange(tick5);

            RectF viewport = valuesGraph.computeBounds(tick4);

            // The y range is widened by 20% over the drawn bars' bottom edge, so a bottom of 15
            // gives an axis up to 18.
            final float TOLERANCE = 1.2f;
            final float max = viewport.bottom * TOLERANCE;
            final AxisTick tick1 = AxisTick.forRange(0, max, 10, true);
            tick1.min = 0;
            tick1.max = max;
            AxisRenderer axisRenderer9 = (AxisRenderer) renderer.yAxis;
            tick1.label = axisRenderer9.title;
            axisRenderer9.applyRange(tick1);
        }
        axisRenderer5 = (AxisRenderer) renderer.xAxis;
        // Axis titles are set after the ranges because each applyRange above copies the title that
        // was current then.
        axisRenderer5.title = (String) message + " Score";

        axisRenderer5 = (AxisRenderer) renderer.yAxis;
        axisRenderer5.title = "Frequency";

        // The 800 by 400 rendering is Base64-encoded and put straight into the img src, so the
        // HTML needs no separate image file.
        String mUri = DefaultConfig.toBase64(renderer.render(
                renderer.layoutPlot(800.0F, 400.0F), 800, 400, 1.0F));

        String chartImage =
                "<div><img src=\"" + mUri + "\" " +
                        "style=\"width:100%; height:auto; max-height:500px;\"></img></div>";

        String releventDetail = "Analysis";

        String html =
                chartImage + recapTable;

        html = LogUtil.wrapHtml(html,
                        LogUtil.heading(releventDetail)
                );
        return new ImportedMaterial(html, true);
    }

    /**
     * payload must be a non-empty list of ScoreEntry rows. It builds one table row per state with
     * that state's top scorer and summary statistics.
     */
    public ImportedMaterial buildStateReport() {
        final String noData = "There is no data to analyze.";
        ArrayList<?> list = (ArrayList<?>) payload;
        if (list.size() == 0) {
            return new ImportedMaterial(noData, false);
        }

        // Rows are grouped by the value of getState, creating each group's list on first sight.
        Map<String, List<ScoreEntry>> scoresForState = new HashMap<>();
        for (Object o : list) {
            ScoreEntry s = (ScoreEntry) o;
            if (!scoresForState.containsKey(s.getState())) {
                scoresForState.put(s.getState(), new ArrayList<>());
            }
            scoresForState.get(s.getState()).add(s);
        }
        String msg;
        List<Map.Entry<String, ListStatistics>> stateStatistics
                = new ArrayList<>();
        Map<String, String> highestScorers = new HashMap<>();
        for (String state : scoresForState.keySet()) {
            List<ScoreEntry> scores = scoresForState.get(state);
            scores.sort(new ScoreComparator(this, (byte) 1));
            List<Double> laterValues =
                    (List<Double>) scores.stream()
                            .map(new DoubleFieldFunction(this, (byte) 1))
                            .collect(Collectors.toList());

            // The top scorer is taken as the last row after sorting with the comparator above.
            ScoreEntry topScorer = scores.get(scores.size() - 1);
            msg = topScorer.name;

            // Matching the current user's name, ignoring case, shows "You" in its place.
            if (msg.equalsIgnoreCase(UserTable.
                    getInstance().username)) {
                msg = "You";
            }
            highestScorers.put(state, msg);

            ListStatistics stats = new ListStatistics(laterValues);
            stateStatistics.add(new AbstractMap.SimpleEntry<>(state, stats));
        }
        // States are ordered by this comparator before rows are emitted, so all eight columns
        // share that order.
        stateStatistics.sort(new SwitchComparator((byte) 29));

        ArrayList<String> col1 = new ArrayList<>();
        ArrayList<String> col2 = new ArrayList<>();

        ArrayList<String> col3 = new ArrayList<>();
        ArrayList<String> col4 = new ArrayList<>();
        ArrayList<String> col5 = new ArrayList<>();
        ArrayList<String> col6 = new ArrayList<>();
        ArrayList<String> col7 = new ArrayList<>();
        ArrayList<String> col8 = new ArrayList<>();

        for (Map.Entry<String, ListStatistics> stats : stateStatistics) {
            String state = stats.getKey();
            ListStatistics statistics = stats.getValue();

            col1.add(state);

            msg = highestScorers.get(state);
            col2.add(msg);

            msg = String.valueOf(statistics.count);
            col3.add(msg);

            msg = String.format("%.0f", statistics.max);
            col4.add(msg);

            msg = String.format("%.0f", statistics.min);
            col5.add(msg);

            msg = String.format("%.0f", statistics.mean);
            col6.add(msg);

            msg = String.format("%.0f", statistics.median);
            col7.add(msg);

            msg = String.format("%.0f", statistics.getMode());
            col8.add(msg);
        }

        List<String> recaps = Arrays.asList("State", "Count",
                "Highest Scorer", "Highest Score", "Lowest Score",
                "Mean Score", "Median Score", "Mode Score");

        // Columns are keyed by header text, so col2 (scorer) and col3 (count) are swapped here to
        // match the order of the header list.
        Map<String, List<String>> value = new HashMap<>();
        value.put(recaps.get(0), col1);
        value.put(recaps.get(1), col3);
        value.put(recaps.get(2), col2);
        value.put(recaps.get(3), col4);

        value.put(recaps.get(4), col5);
        value.put(recaps.get(5), col6);
        value.put(recaps.get(6), col7);
        value.put(recaps.get(7), col8);

        msg = (String) message;
        String releventDetail = "Analysis";
        // message supplies the score name for the heading.
        String html =
                "<h3>Analysis Based On " + msg + " Score</h3>";

        html += LogUtil.buildTable(recaps, value, true);

        html = LogUtil.wrapHtml(html,
                LogUtil.heading(releventDetail)
        );
        return new ImportedMaterial(html, true);
    }

    /**
     * When not ready, the previously stored callback runs, then onComplete runs at once and is not
     * kept.
     */
    public void speak(String text, CompletionUpdater onComplete) {
        TextToSpeech speaker = (TextToSpeech) message;
        if (!success) {
            if (payload != null) {
                ((Runnable) payload).run();
            }
            payload = onComplete;
            if (payload != null) {
                ((Runnable) payload).run();
            }
            payload = null;
            return;
        }

        // Interrupting a running utterance first runs its stored completion, so whoever waits on
        // it is told it ended.
        if (speaker.isSpeaking()) {
            speaker.stop();
            Runnable updater = (Runnable) payload;
            if (updater != null) {
                updater.run();
            }
        }

        // The new completion is kept until the next speak call, which may run it; onComplete is
        // later run as a Runnable.
        payload = onComplete;

        Bundle bundle = new Bundle();
        // Every utterance uses the same id "speech_id", so utterances cannot be told apart by id.
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                "speech_id");

        // Volume ranges from 0 to 1, so "1" is full volume.
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1");

        // QUEUE_FLUSH drops anything still queued on the engine before this text.
        speaker.speak(
                text,
                TextToSpeech.QUEUE_FLUSH,
                bundle, "speech_id");
    }

    /**
     * Unlike the stop inside speak, this does not run the stored completion.
     */
    public void stopSpeaking() {
        TextToSpeech speaker = (TextToSpeech) message;

        if (!success || speaker == null) {
            return;
        }

        if (!speaker.isSpeaking()) {
            return;
        }
        speaker.stop();
    }

    /**
     * Throws ClassCastException when message holds something other than a String, such as the
     * speech engine.
     */
    public String getMessage() {
        return (String) message;
    }

    /**
     * Used for activation-key checks and for run, with message holding the key or the URL.
     */
    public ServerResponse(String msg) {
        this.payload = "";
        this.success = false;
        this.message = msg;
    }

    /**
     * With the constructor above message holds a URL: it is requested with a GET in the
     * background and the reply is dropped.
     */
    public void run() {
        final String url = (String) message;
        AsyncRunner.run(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    // Asking for the response code is what actually sends the request; any
                    // IOException, including a malformed URL, is silently ignored.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                }
            }
        }, null);
    }

    /**
     * message must already hold a non-null object, since it is the lock; the queue is created on
     * the first call.
     */
    public void enqueue(CommandHandler handler) {
        synchronized (message) {
            Queue<CommandHandler> queue = (ArrayDeque<CommandHandler>) payload;
            if (queue == null) {
                queue = new ArrayDeque<>();
                payload = queue;
            }
            queue.add(handler);
        }
    }

    /**
     * success marks that a drain is in progress, so only one caller drains at a time and others
     * return at once. Handlers queued meanwhile are picked up by the running loop.
     */
    public void drainQueue(Command command) {
        synchronized (message) {
            // A null queue means nothing was ever enqueued.
            if ((ArrayDeque<CommandHandler>) payload == null || success) {
                return;
            }
            success = true;
        }
        while (true) {
            CommandHandler handler;
            synchronized (message) {
                handler = ((ArrayDeque<CommandHandler>) payload).poll();
                if (handler == null) {
                    // The flag is cleared under the same lock that found the queue empty. A
                    // handler added after that waits for the next drainQueue call.
                    success = false;
                    return;
                }
            }
            // Handlers run outside the lock, so a handler may enqueue more work, and this loop
            // runs it with the same command.
            handler.handle(command);
        }
    }
}
