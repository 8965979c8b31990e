/*
 * Holds one payload object beside a kind byte and serves many unrelated callback interfaces, each
 * of which casts the payload to the type it expects. The kind chooses the payload in the byte
 * constructor and the branch taken in onReady, onFailed and onApplyWindowInsets. Other methods
 * assume one payload type: an HTTP fetch with a single retry uses a BufferPool, PDF gesture
 * handlers drive a NicePdfViewer, track-label helpers read Resources, and quiz, leaderboard and
 * audio callbacks update their own screens. A call made on a holder built for another payload
 * fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.media3.common.text.Cue;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.MutableLiveData;

import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.qualera.db.ScoreTable;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public final class TypedHolder implements Provider, PlaybackCallbacks, OnApplyWindowInsetsListener, ResponseHandler, TouchListener {
    /**
     * Shared static slot, volatile so a write on one thread is seen by readers on another.
     */
    public static volatile TypedHolder instance;
    /**
     * Component of kind 4 placed in the component array built by kind 1 of the byte constructor.
     */
    public static final ComponentImpl shared = new ComponentImpl((byte) 4);
    /**
     * Selects the branch taken by the switch-based callbacks, and in the byte constructor the
     * payload type.
     */
    public final byte kind;
    /**
     * Object every callback casts to its own expected type; it is set once in a constructor and
     * never replaced.
     */
    public final Object payload;

    /**
     * kind picks the payload: 5 gives a counter starting at 0, 12 a TimedCache on the system
     * clock, 28 an empty ParsableByteArray, and any unlisted kind an empty HashSet.
     */
    public TypedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                int defaultValue = MemoryConstants.DEFAULT_VALUE;
                // Kind 1 wraps PrefsAndRandom.kindEleven and the shared component into a
                // ScoreboardErrorHandler of kind 22.
                Component[] components = {PrefsAndRandom.kindEleven, shared};
                this.payload = new ScoreboardErrorHandler(components, (byte) 22);
                break;
            case 5:
                this.payload = new AtomicInteger(0);
                break;
            case 12:
                TimeUnit unit = TimeUnit.MINUTES;
                unit.getClass();
                ClockSource clock = ClockSource.SYSTEM;
                this.payload = new TimedCache(clock);
                break;
            case 28:
                this.payload = new ParsableByteArray();
                break;
            default:
                this.payload = new HashSet<>();
                break;
        }
    }

    private void noop() {}

    public static TypedHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        // Wraps a freshly obtained accessibility CollectionItemInfo as the payload, with kind 2.
        return new TypedHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected), (byte) 2);
    }

    private void ignore() {}

    @Override
    public void close() {
        byte kind = this.kind;
    }

    /**
     * Performs one HTTP exchange with conditional cache headers and returns a SettingsHolder for a
     * 2xx body or a not-modified result for 304. The payload must be the BufferPool that the
     * HttpStack constructor creates. Timeouts, auth codes and body-less failures go through the
     * request's retry policy and the loop tries again. Other 4xx codes, other failures with a
     * body, and failures without a response are thrown. A malformed URL is logged and yields null.
     */
    public SettingsHolder fetchWithRetry(NetworkRequest request) {
        try {
            String url = request.url;
            // Start time for the lifetime figure in the log line below, taken once before the loop
            // so retries add to it.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                HttpStack.Response responseWrapper = null;
                byte[] body = null;
                ActionModeListener b;
                try {
                    CacheEntry cacheEntry = request.cacheEntry;
                    Map map2;
                    // Without a cache entry no conditional headers are sent and the server must
                    // answer with a full body.
                    if (cacheEntry == null) {
                        map2 = Collections.EMPTY_MAP;
                    } else {
                        HashMap map3 = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            // Sending the cached ETag lets the server reply 304 when the resource
                            // is unchanged.
                            map3.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        if (lastModified > 0) {
                            // HTTP dates must be in English and in GMT, so both the locale and the
                            // zone are fixed. For example, lastModified 0 skips this header, while
                            // a positive millisecond value is rendered like "Mon, 01 Jan 2024
                            // 00:00:00 GMT".
                            DateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            map3.put("If-Modified-Since", httpDateFormat.format(new Date(lastModified)));
                        }
                        map2 = map3;
                    }
                    responseWrapper = HttpStack.executeRequest(request, map2);
                    int statusCode = responseWrapper.statusCode;
                    List responseHeaders = Collections.unmodifiableList((ArrayList) responseWrapper.headers);
                    // A 304 carries no body, so the cached data is reused through buildNotModified
                    // together with the fresh headers.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        return NetworkUtils.buildNotModified(request, responseHeaders);
                    }
                    InputStream stream = (InputStream) responseWrapper.content;
                    if (stream == null) {
                        stream = null;
                    }
                    if (stream != null) {
                        // Reads the stream through the payload's buffer pool so byte arrays can be
                        // reused across requests; a missing stream becomes an empty body.
                        body = NetworkUtils.readStreamBytes(stream, responseWrapper.contentLength, (BufferPool) payload);
                    } else {
                        body = new byte[0];
                    }
                    long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                    // Logs every response in verbose mode, and otherwise only slow ones; for
                    // example 3001 ms is logged and 3000 ms is not.
                    if (RequestLog.VERBOSE || elapsed > 3000) {
                        Object sizeText = body != null ? Integer.valueOf(body.length) : "null";
                        Object[] logArgs = new Object[5];
                        logArgs[0] = request;
                        Long lifetime = elapsed;
                        logArgs[1] = lifetime;
                        logArgs[2] = sizeText;
                        Integer num = statusCode;
                        logArgs[3] = num;
                        ViewBounds policy = request.retryPolicy;
                        logArgs[4] = policy.top;
                        RequestLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", logArgs);
                    }
                    if (statusCode < 200 || statusCode > 299) {
                        // Non-2xx codes are routed into the catch block below, which sorts them by
                        // status code; body is already set, so they take the body branch.
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new SettingsHolder(body, false, responseHeaders);
                } catch (IOException e) {
                    // A socket timeout is always retryable and is labelled "socket" for the marker
                    // text.
                    if (e instanceof SocketTimeoutException) {
                        b = new ActionModeListener("socket", new WrappedException(), (byte) 13, false);
                    } else {
                        if (e instanceof MalformedURLException) {
                            Assertions.logError("Bad URL ".concat(url), e);
                            return null;
                        }
                        // No response at all means the connection failed before any status
                        // arrived, so the error is wrapped and thrown without a retry.
                        if (responseWrapper == null) {
                            throw new WrappedException3(e);
                        }
                        int statusCode = responseWrapper.statusCode;
                        RequestLog.error("Unexpected response code %d for %s", new Object[] {Integer.valueOf(statusCode), url});
                        if (body != null) {
                            List responseHeaders2 = Collections.unmodifiableList((ArrayList) responseWrapper.headers);
                            SystemClock.elapsedRealtime();
                            if (responseHeaders2 != null) {
                                if (responseHeaders2.isEmpty()) {
                                    Map emptyHeaders = Collections.EMPTY_MAP;
                                } else {
                                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                                    TreeMap treeMap2 = new TreeMap<>(comparator);
                                    for (HttpHeader header3 : (List<HttpHeader>) responseHeaders2) {
                                        treeMap2.put(header3.name, header3.value);
                                    }
                                }
                            }
                            if (responseHeaders2 != null) {
                                Collections.unmodifiableList(responseHeaders2);
                            }
                            // Only 401 and 403 are retried, as "auth". Other 4xx codes throw
                            // EmptyCompatBase at once, and remaining codes such as 5xx throw
                            // WrappedException; both leave through the outer catch.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw new EmptyCompatBase();
                                }
                                throw new WrappedException();
                            }
                            b = new ActionModeListener("auth", new WrappedException(), (byte) 13, false);
                        } else {
                            // A failure that still has a response but no body is retried as
                            // "network".
                            b = new ActionModeListener("network", new WrappedException(), (byte) 13, false);
                        }
                    }
                }
                String str = (String) b.name;
                ViewBounds policy2 = request.retryPolicy;
                // The policy's left field serves as the current timeout and top as the retry
                // count.
                int i2 = policy2.left;
                try {
                    BaseException error = (BaseException) b.cause;
                    // Counts this attempt and doubles the timeout, since i2 * 1.0 + i2 is 2 * i2;
                    // for example 2500 becomes 5000.
                    int i3 = ++policy2.top;
                    policy2.left = (int) (i2 * 1.0F) + i2;
                    // Once the incremented count passes 1 the error is thrown. A policy starting
                    // at 0 therefore allows exactly one retry: the first failure takes the count
                    // to 1 and retries, the second takes it to 2 and gives up.
                    if (i3 > 1) {
                        throw error;
                    }
                } catch (BaseException e2) {
                    // Tags the request with the failure label and the timeout used before
                    // doubling, e.g. "socket-timeout-giveup [timeout=2500]", then propagates the
                    // error.
                    request.addMarker(new StringBuilder(str).append("-timeout-giveup [timeout=").append(i2).append("]").toString());
                    throw e2;
                }
                // Marks the retry and loops back to rebuild headers and send again.
                request.addMarker(new StringBuilder(str).append("-retry [timeout=").append(i2).append("]").toString());
            }
        } catch (Throwable th) {
            // Passes every throwable, checked or not, to the caller unchanged and undeclared.
            throw rethrow(th);
        }
    }

    @Override
    public void onReady() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 18:
                CountdownController countdownController = (CountdownController) payload;
                // The setup runs only while the controller is attached to a live activity and not
                // being removed, since the calls below need a context and views.
                if (!countdownController.detached && countdownController.getActivity() != null && countdownController.isAdded() && !countdownController.removing) {
                    String questionBoxFile = AssetReader2.readAsset(countdownController.getContext(), "millionaire/question_box.svg");
                    String gradeBoxFile = AssetReader2.readAsset(countdownController.getContext(), "millionaire/grade_box.svg");
                    String optionBoxFile = AssetReader2.readAsset(countdownController.getContext(), "millionaire/option_box.svg");
                    Bitmap gradeBoxBit = new LegendStyle(questionBoxFile).toBitmap(1000, 800);
                    // Places the slide panel one screen width to the left, off-screen, so it can
                    // be animated in later.
                    countdownController.slidePanel.setTranslationX(-DialogUtils.getScreenWidth());
                    countdownController.gradeBoxView.loadSvg(gradeBoxFile);
                    countdownController.questionText.setBackground(new BitmapDrawable(countdownController.getResources(), gradeBoxBit));
                    LinearLayout lifelineContainer = (LinearLayout) countdownController.rootView.findViewById(R.id.life_line_container);
                    TaggedWrapper launchDelegate = new TaggedWrapper(countdownController, (byte) 22);
                    countdownController.optionRows = new ArrayList<>();
                    LinearLayout optionsContainer = (LinearLayout) countdownController.rootView.findViewById(R.id.options_container);
                    // Builds exactly four option rows, all sharing the same box SVG and one click
                    // delegate, each started blank with a "12%" selection value.
                    for (int i2 = 0; i2 < 4; i2++) {
                        SvgOptionRow mOption = new SvgOptionRow(launchDelegate, optionsContainer, i2, optionBoxFile);
                        countdownController.optionRows.add(mOption);
                        mOption.setText(" ");
                        mOption.updateSelection("12%", false, true);
                    }
                    String barFile = AssetReader2.readAsset(countdownController.getContext(), "millionaire/progress.svg");
                    new ArrayList<>();
                    Element elementDocumentElement = ResourceColors.parseDocument(barFile).getDocumentElement();
                    DataHolder data = new DataHolder((byte) 4);
                    data.primary = new HashMap<>();
                    SvgElement.createElement(data, elementDocumentElement, null, 0);
                    new Paint(1);
                    // Stream 3 is AudioManager.STREAM_MUSIC, so the hardware volume keys adjust
                    // game sound while this screen is shown.
                    countdownController.getActivity().setVolumeControlStream(3);
                    countdownController.questionText.setText("");
                    countdownController.resetViews();
                    countdownController.statusView.setVisibility(View.GONE);
                    countdownController.dialogContainer.removeAllViews();
                    View gameStartView = LayoutInflater.from(countdownController.getContext())
                            .inflate(R.layout.million_game_start_dialog, countdownController.dialogContainer, false);
                    SVGView backView = (SVGView) gameStartView.findViewById(R.id.back_view);
                    backView.loadSvg(UiUtils.roundedBackground(200, 200));
                    backView.resetInteraction();
                    backView.scaleMode = 10;
                    TextView studyGuide = (TextView) gameStartView.findViewById(R.id.display_text);
                    // Builds a prompt such as "This is 60 Seconds of Fame!" with the controller's
                    // seconds value.
                    studyGuide.setText("This is " + StringHelper.appendJoin(new StringBuilder(), countdownController.seconds, " Seconds")
                            + " of Fame!\n\nShow what you've got!");
                    SVGButtonView startIcon = (SVGButtonView) gameStartView.findViewById(R.id.start_btn);
                    startIcon.loadSvg(AssetReader2.readAsset(countdownController.getContext(), "app/svg/button.svg"));
                    startIcon.setText("Start");
                    startIcon.applyGradient("#398941");
                    startIcon.setOnClickListener(new ReplayClickListener(countdownController, (byte) 1));
                    countdownController.game.getClass();
                    countdownController.dialogContainer.addView(gameStartView);
                    // Controls stay disabled until the start button's click listener runs, so the
                    // player can't answer before the game starts.
                    countdownController.setControlsEnabled(false);
                    DialogUtils.showAnimated(gameStartView);
                }
                return;
            default:
                GameMapFragment gameMapFragment = (GameMapFragment) payload;
                // The mode string decides the branch: any mode containing "study", ignoring case,
                // gets region search and sharing, and any other mode gets the timed question flow.
                if (!gameMapFragment.mode.toLowerCase().contains("study")) {
                    // The flag image is only needed when questions are looked up from files.
                    if (!gameMapFragment.game.questionBuilder.useLookup) {
                        gameMapFragment.flagView.setVisibility(View.GONE);
                    }
                    gameMapFragment.mapView.touchSelection = new TaggedWrapper(gameMapFragment, (byte) 29);
                    gameMapFragment.timer = new SettingsHolder(new DispatchRunnable5(gameMapFragment, (byte) 26));
                    gameMapFragment.nextButton.setOnClickListener(new ActionClickListener3(gameMapFragment, (byte) 1));
                    gameMapFragment.timerView.setVisibility(View.VISIBLE);
                } else {
                    ArrayList quizSubjectNames = gameMapFragment.questionSource.getRegions();
                    Collections.sort(quizSubjectNames);
                    // An empty entry is put at index 0, ahead of the sorted region names, and
                    // group names follow unsorted. For regions [B, A] and group X the list becomes
                    // ["", A, B, X].
                    quizSubjectNames.add(0, "");
                    quizSubjectNames.addAll(((Map) gameMapFragment.questionSource.groups).keySet());
                    gameMapFragment.regionList = new ArrayList<>();
                    for (Object region : quizSubjectNames) {
                        String str = (String) region;
                        // regionList keeps upper-case copies in the same order as the adapter
                        // list, so an adapter position maps directly to its region.
                        gameMapFragment.regionList.add(str.toUpperCase());
                    }
                    ArrayAdapter searchAdapter = UiUtils.createAdapter(gameMapFragment.getContext(), quizSubjectNames, true);
                    gameMapFragment.searchBox.setAdapter(searchAdapter);
                    gameMapFragment.searchBox.setOnItemSelectedListener(new SelectionHandler(gameMapFragment, (byte) 9));
                    gameMapFragment.mapView.touchSelection = new RegionSelectListener(gameMapFragment, (byte) 28);
                    gameMapFragment.shareButton.setOnClickListener(new ActionClickListener3(gameMapFragment, (byte) 2));
                    gameMapFragment.shareButton.setVisibility(View.VISIBLE);
                }
                gameMapFragment.questionContainer.setVisibility(View.VISIBLE);
                Dispatcher dispatcher = gameMapFragment.renderer;
                int locationIndex = gameMapFragment.locationIndex;
                // Builds the map path from the location name in lower case, e.g. location "Europe"
                // gives map/europe.svg.
                String mapPath = DialogUtils.joinPath("map", ((String) ((ArrayList) dispatcher.locationNames).get(locationIndex)).toLowerCase() + ".svg");
                String mapSvg = AssetReader2.readAsset(gameMapFragment.getContext(), mapPath);
                gameMapFragment.mapView.loadSvg(mapSvg);
                ((SvgElement) ((DataHolder) gameMapFragment.mapView.svgDocument.data).tertiary).applyStyles();
                gameMapFragment.resetMapColors();
                gameMapFragment.progressBar.setVisibility(View.GONE);
                // game is set by onFailed only for non-study modes, so study mode skips startGame.
                if (gameMapFragment.game != null) {
                    gameMapFragment.startGame();
                }
                if (gameMapFragment.mapView.isShown()) {
                    // Highlighting runs only while the map is on screen.
                    gameMapFragment.highlightRegions(gameMapFragment.questionSource.getRegions(), 300, 0.98f);
                }
                if (!AppSettings.activated) {
                    String name = (String) gameMapFragment.questionSource.name;
                    // Without activation a dialog is shown unless the name ends with "ica" and has
                    // at most 8 characters (length < 8.4). For example "Africa", 6 characters,
                    // shows no dialog, while "Antarctica", 10 characters, does.
                    if (!name.endsWith("ica") || !(name.length() < 8.4)) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(gameMapFragment.getContext());
                        dialog.setMessage(R.string.act_for_map);
                        // Not cancelable, so the user must choose close or activate.
                        dialog.params.cancelable = false;
                        dialog.setNegativeButton(R.string.close, new MapDialogListener(gameMapFragment, (byte) 1));
                        dialog.setPositiveButton(R.string.activate_name, new MapDialogListener(gameMapFragment, (byte) 0));
                        dialog.show();
                    }
                }
                return;
        }
    }

    /**
     * Closes the payload first, then runs a ProgressHost on a fresh single-thread executor, with a
     * main-looper handler for posting results back to the UI thread.
     */
    public void runInBackground() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        ((PlaybackCallbacks) payload).close();
        executor.execute(new ProgressHost(this, handler, (byte) 5, false));
        // shutdown lets the submitted task finish but accepts no more tasks, so the worker thread
        // exits when the task completes.
        executor.shutdown();
    }

    @Override
    public void onScroll(float scrollX, float scrollY) {}

    /**
     * Records str as the current question's answer and refreshes the quick view and score button.
     * It does nothing until the screen is initialized.
     */
    public void submitAnswer(String str) {
        QuizScreen screen = (QuizScreen) this.payload;
        if (!screen.initialized) {
            return;
        }
        ExamAttempt gameView = screen.controller.getAttempt();
        QuizPaper questions = gameView.currentSection();
        QuizQuestion currentQuestion = gameView.currentSection().getCurrent();
        currentQuestion.userAnswer = str;
        // Counts this answer on the question by incrementing its correctCount, whatever the answer
        // was.
        currentQuestion.correctCount++;
        // The final flag is true only when the attempt is finished and not in study mode.
        screen.quickView.update(questions.subject, questions.currentIndex + 1, questions.getCurrent(), (gameView.isStudy() || !gameView.finished) ? false : true);
        if (gameView.finished) {
            // Once the attempt is finished the question is redrawn so it shows the result state.
            screen.renderQuestion(questions.getCurrent(), gameView.statusText(), !gameView.started, gameView.finished);
        }
        Pair score = screen.quickView.getScore();
        // Shows the score pair as "first/second", e.g. 7/10.
        screen.quickViewButton.setText(score.first + "/" + score.second);
    }

    @Override
    public Object get() {
        Context context = (Context) ((TaggedWrapper) this.payload).target;
        ApiClient client = new ApiClient((byte) 23);
        HttpStack dispatcher = new HttpStack((byte) 20);
        return new Dispatcher(context, client, dispatcher, (byte) 10, false);
    }

    @Override
    public void onFailed() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 18:
                FameGameController fameGame = new FameGameController();
                CountdownController countdown = (CountdownController) payload;
                // selectedSubject indexes the subject list, and subjectIndex maps the chosen name
                // back to its section in the session's objective.
                String subject = (String) fameGame.subjects.get(countdown.selectedSubject);
                fameGame.subject = subject;
                ExamSection info = fameGame.session.objective.subjects[((Integer) fameGame.subjectIndex.get(subject)).intValue()];
                // Requests up to 500 questions of all types for the selected subject.
                info.filter = "ALL";
                info.count = 500;
                QuizPaper questions = new QuizPaper(info, false, true, true);
                fameGame.settings = new BufferPool(questions);
                fameGame.questionCount = 1;
                fameGame.player = new MediaPlayer();
                fameGame.soundEnabled = false;
                fameGame.elapsedTime = 0;
                // Fetches the stored score for this subject; the result goes to the fame game
                // through a ResultDispatcher.
                ScoreTable.fetchScore("Fame Game", fameGame.subject, new ResultDispatcher(fameGame, (byte) 4));
                countdown.game = fameGame;
                return;
            default:
                GameMapFragment fragment = (GameMapFragment) payload;
                String mapConfFile = AppSettings.mapConfFile;
                // Sets renderer and questionSource on the fragment; onReady's map branch reads
                // both, so it needs this branch to have run first.
                fragment.questionSource = (fragment.renderer = new Dispatcher(mapConfFile, (byte) 26)).loadLocation(fragment.locationIndex);
                fragment.renderer.getClass();
                String flagsFolder = DialogUtils.joinPath("map", "flags");
                if (!fragment.mode.toLowerCase().contains("study")) {
                    QuestionSource questionSource = fragment.questionSource;
                    String str = fragment.mode;
                    CountdownState countdownState = new CountdownState();
                    // A 30 time limit at level 1 with score 0 is the start state of every map
                    // game.
                    countdownState.timeLimit = 30;
                    countdownState.level = 1;
                    countdownState.finished = false;
                    countdownState.title = "";
                    countdownState.score = 0;
                    String title = countdownState.title = StringUtil.appendAll(new StringBuilder(), (String) questionSource.name, " - ", str);
                    QuestionBuilder questionBuilder = new QuestionBuilder();
                    questionBuilder.title = "";
                    questionBuilder.prompt = "";
                    questionBuilder.groups = new HashMap<>();
                    questionBuilder.selected = new ArrayList<>();
                    questionBuilder.targets = new ArrayList<>();
                    questionBuilder.keys = new ArrayList<>();
                    questionBuilder.useLookup = false;
                    questionBuilder.index = 0;
                    questionBuilder.answerText = "";
                    questionBuilder.resourcePrefix = flagsFolder;
                    questionBuilder.attributeName = str;
                    String primaryMode = (String) questionSource.primaryMode;
                    Map modeTypes = (Map) questionSource.modeTypes;
                    // Each question style is set from the mode: the primary mode asks by name,
                    // "facts" sets upperCase, and modes containing "group of" are singular.
                    boolean byName = questionBuilder.byName = str.equalsIgnoreCase(primaryMode.toLowerCase());
                    boolean upperCase = questionBuilder.upperCase = str.equalsIgnoreCase("facts");
                    boolean singular = questionBuilder.singular = str.toLowerCase().contains("group of");
                    questionBuilder.data = questionSource;
                    // File lookup is turned on only for a mode that matches none of the three
                    // styles above and that modeTypes marks as "FILE", ignoring case.
                    if (!byName && !singular && !upperCase && modeTypes.containsKey(str.toLowerCase())
                            && ((String) modeTypes.get(str.toLowerCase())).equalsIgnoreCase("FILE")) {
                        questionBuilder.useLookup = true;
                    }
                    // Groups must be built before nextQuestion picks the first question from them.
                    questionBuilder.buildGroups();
                    questionBuilder.nextQuestion();
                    countdownState.questionBuilder = questionBuilder;
                    countdownState.level = 1;
                    countdownState.player = new MediaPlayer();
                    // The saved score is looked up by the "<location> - <mode>" title.
                    ScoreTable.fetchScore("Map Game", title, new ResultDispatcher(countdownState, (byte) 10));
                    fragment.game = countdownState;
                }
                return;
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        ((NicePdfViewer) this.payload).flingAnimator.reset();
    }

    @Override
    public void onScale(ScaleGestureDetector detector) {
        NicePdfViewer view = (NicePdfViewer) this.payload;
        float limit = view.noLimit;
        if (view.panEnabled) {
            float delta = detector.getScaleFactor();
            float delta2 = view.baseScale;
            // The per-event factor is never allowed below baseScale, which limits how fast a pinch
            // can zoom out.
            if (delta < delta2) {
                delta = delta2;
            }
            // With a finite limit only zoom-in is allowed, and only while the current scale is
            // below the limit. Both zooming out and zooming at the limit return early.
            if (limit != Float.MAX_VALUE) {
                float[] values = new float[9];
                view.contentMatrix.getValues(values);
                float currentScale = values[0];
                if (!(delta > 1.0f) || !(currentScale < limit)) {
                    return;
                }
            }
            if (delta != 1.0f) {
                view.indicatorVisible = true;
                // Moving the centre to the origin, scaling, and moving back makes the zoom pivot
                // on the view centre, not the top-left corner.
                float dx = view.getWidth() / 2;
                float dy = view.getHeight() / 2;
                view.contentMatrix.postTranslate(-dx, -dy);
                view.contentMatrix.postScale(delta, delta);
                view.contentMatrix.postTranslate(dx, dy);
                float[] targetMatrixValues = new float[9];
                view.contentMatrix.getValues(targetMatrixValues);
                // Entries 0 and 4 are the x and y scale; clamping both keeps the zoom at or below
                // the limit. For example limit 3, current 2.5 and factor 1.5 give 3.75, which is
                // set to 3.
                float adjustedScale = Math.min(limit, targetMatrixValues[0]);
                targetMatrixValues[0] = adjustedScale;
                targetMatrixValues[4] = adjustedScale;
                view.contentMatrix.setValues(targetMatrixValues);
                view.renderPages(true);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        byte kind = this.kind;
        Object obj = payload;
        switch (kind) {
            default:
                InsetAwareLayout launchCardLayout = (InsetAwareLayout) obj;
                launchCardLayout.leftInset = insets.getSystemWindowInsetLeft();
                launchCardLayout.topInset = insets.getSystemWindowInsetTop();
                launchCardLayout.rightInset = insets.getSystemWindowInsetRight();
                launchCardLayout.applyInsets();
                return insets;
        }
    }

    @Override
    public void onResponse(ServerResponse result) {
        boolean success = result.success;
        LeaderboardViewModel viewModel = (LeaderboardViewModel) this.payload;
        MutableLiveData loading = viewModel.loading;
        MutableLiveData failed = viewModel.error;
        if (!success) {
            viewModel.errorMessage = (String) result.message;
            failed.postValue(Boolean.TRUE);
            loading.postValue(Boolean.FALSE);
            return;
        }
        Boolean no = Boolean.FALSE;
        failed.postValue(no);
        LinkedTreeMap map = (LinkedTreeMap) ((Map) result.payload).get("data");
        // Without a url in data there is nothing more to load, so loading is cleared here.
        if (!map.containsKey("url")) {
            loading.postValue(no);
            return;
        }
        String url = map.get("url").toString();
        // loading stays as it was while the URL is fetched; the result goes to a TaggedConsumer of
        // kind 7 that wraps this holder.
        AsyncRunner.run(new UrlFetchTask(url, (byte) 0), new TaggedConsumer(this, (byte) 7));
    }

    /**
     * Builds a display label from the track's language name and its role flags. When both are
     * empty it falls back to the track's own label, or "".
     */
    public String getTrackLabel(Format track) {
        String language = track.language;
        String strJoinNonEmpty = "";
        // "und" is the undetermined language tag, so it is treated like a missing language.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale language2 = Locale.forLanguageTag(language);
            String deviceInfo = MediaUtil.DEVICE_INFO;
            Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
            String languageName2 = language2.getDisplayName(locale);
            if (TextUtils.isEmpty(languageName2)) {
                languageName2 = "";
            } else {
                try {
                    // Upper-cases the first code point in the display locale, so a surrogate pair
                    // isn't split; for example "français" becomes "Français".
                    int defaultValue = languageName2.offsetByCodePoints(0, 1);
                    languageName2 = languageName2.substring(0, defaultValue).toUpperCase(locale) + languageName2.substring(defaultValue);
                } catch (IndexOutOfBoundsException e) {
                }
            }
            strJoinNonEmpty = languageName2;
        }
        String roleFlags = buildRoleFlags(track);
        String label = joinNonEmpty(strJoinNonEmpty, roleFlags);
        if (TextUtils.isEmpty(label)) {
            return TextUtils.isEmpty(track.label) ? "" : track.label;
        }
        return label;
    }

    /**
     * Collects a name for each role bit set in the track's roleFlags (2, 4 and 8), plus one shared
     * name when bit 64 or bit 1024 is set, and joins them in that order. For example flags 12 give
     * the supplementary and commentary names joined.
     */
    public String buildRoleFlags(Format track) {
        Resources res = (Resources) this.payload;
        int roleFlags = track.roleFlags;
        String label = "";
        if ((roleFlags & 2) != 0) {
            label = res.getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            label = joinNonEmpty(label, res.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            label = joinNonEmpty(label, res.getString(R.string.exo_track_role_commentary));
        }
        // 1088 is 64 | 1024, so either bit adds the closed-captions name.
        if ((roleFlags & 1088) != 0) {
            return joinNonEmpty(label, res.getString(R.string.exo_track_role_closed_captions));
        }
        return label;
    }

    /**
     * Joins the non-empty items pairwise through the exo_item_list format string. A null item
     * throws NullPointerException at isEmpty.
     */
    public String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    // The format is applied to the running result and the next item, so three
                    // items nest as format(format(a, b), c).
                    result = ((Resources) this.payload).getString(R.string.exo_item_list, result, item);
                }
            }
        }
        return result;
    }

    @Override
    public void onDrag(float dx, float dy) {
        NicePdfViewer view = (NicePdfViewer) this.payload;
        if (!view.panEnabled) {
            return;
        }
        view.scrollBy(dx, dy);
    }

    public void onAudioSinkError(Exception e) {
        // Logs the error, then reports it on the dispatcher's handler thread. When no handler is
        // set, nothing is posted.
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e);
        DataHolder eventDispatcher = ((AudioRenderer) this.payload).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.primary;
        if (handler != null) {
            handler.post(new EventRunnable(eventDispatcher, e, (byte) 7));
        }
    }

    @Override
    public void onTouchUp() {
        NicePdfViewer videoView = (NicePdfViewer) this.payload;
        int delta = NicePdfViewer.DEFAULT_FLAGS;
        videoView.onTouchReleased();
    }

    @Override
    public void onDoubleTap(float x, float y) {
        NicePdfViewer view = (NicePdfViewer) this.payload;
        view.contentMatrix = new Matrix();
        view.renderPages(true);
    }

    /**
     * General constructor: the payload is stored as given, and kind must match the type that later
     * callbacks will cast it to.
     */
    public TypedHolder(Object obj, byte kind) {
        this.kind = kind;
        payload = obj;
    }

    public TypedHolder(Resources resources) {
        this.kind = (byte) 15;
        // Throws NullPointerException on null resources, so the label helpers can rely on a
        // non-null payload.
        payload = (Resources) Preconditions.checkNotNull(resources);
    }

    /**
     * The HttpStack argument is not stored; the payload is a new BufferPool, which fetchWithRetry
     * uses for reading response bodies.
     */
    public TypedHolder(HttpStack source) {
        this.kind = (byte) 8;
        BufferPool holder = new BufferPool();
        payload = holder;
    }

    public TypedHolder(TextView textView) {
        this.kind = (byte) 16;
        this.payload = new TextViewHelper(textView);
    }

    public TypedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = (byte) 22;
        // From API 25 the platform-backed InputContentInfoCompat is used; on older versions a
        // Dispatcher of kind 18 holds the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new InputContentInfoCompat(contentUri, description, linkUri);
        } else {
            this.payload = new Dispatcher(contentUri, description, linkUri, (byte) 18, false);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        // T is inferred as RuntimeException at each call site, so a checked exception passes
        // through undeclared. The return type lets callers write throw rethrow(th) so the compiler
        // sees the branch end.
        throw (T) error;
    }

    /** As a ResultCallback2's target: collects the descriptor it is handed into sink. */
    public void collect(Descriptor descriptor, ListSink sink) {
        sink.add(descriptor);
    }
}
