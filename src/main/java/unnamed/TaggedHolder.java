/*
 * Holds a one-byte tag and an untyped target and serves as one implementation of many callback
 * interfaces. Constructors set the tag and either build a target or take one, and most callbacks
 * cast target to the type they need, so a callback only works on a holder created with a matching
 * target; otherwise it throws ClassCastException. Some methods also switch on tag to pick between
 * behaviors of the same interface, as in onItems, onResponse and toString. Uses include a
 * one-count latch released by success, failure and change notifications, a consent-source EnumMap,
 * a version-to-availability cache, a database name check and setup of a timed quiz game screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.zenvotro.nicev.NicePdfViewer;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.qualera.db.ScoreTable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedHolder implements PlaybackCallbacks, TouchListener, ResponseHandler, ListCallback, DatabaseProvider, Factory, SuccessListener, ErrorListener, Notifier, SelectionCallback {

    /**
     * Selects behavior in toString, onItems and onResponse; the typed constructors fix it at 13,
     * 14, 18, 21 or 22.
     */
    public final byte tag;
    /**
     * Mutable and untyped; its runtime class must match whatever callback is invoked on this
     * holder.
     */
    public Object target;

    /**
     * Leaves target null; the boolean argument is ignored.
     */
    public TaggedHolder(byte tag, boolean notUsed) {
        this.tag = tag;
    }

    public TaggedHolder(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Builds a fresh empty container chosen by tag: 19 a SparseIntArray used by findOrAllocateId,
     * 20 a one-count CountDownLatch released by notifyChanged, onFailure(Exception) or onSuccess,
     * 28 a ConcurrentHashMap, 29 an AtomicInteger, 21 a ConsentType EnumMap; any other tag gets a
     * LinkedHashSet.
     */
    public TaggedHolder(byte tag) {
        this.tag = tag;
        switch (tag) {
            case 19:
                Object state = AvailabilityChecker.state;
                this.target = new SparseIntArray();
                break;
            case 20:
                this.target = new CountDownLatch(1);
                break;
            case 28:
                this.target = new ConcurrentHashMap<>();
                break;
            case 29:
                this.target = new AtomicInteger();
                break;
            case 21:
                this.target = new EnumMap<>(ConsentType.class);
                break;
            default:
                this.target = new LinkedHashSet<>();
                break;
        }
    }

    /**
     * Tag 14 holds the driver that openDriver checks names against; getClass() makes a null driver
     * fail with NullPointerException before it is stored.
     */
    public TaggedHolder(DatabaseDriver target) {
        this.tag = 14;
        target.getClass();
        this.target = target;
    }

    /**
     * Tag 18; the marker argument is ignored.
     */
    public TaggedHolder(LegendStyle target, DefaultConstructorMarker notUsed) {
        this.tag = 18;
        this.target = target;
    }

    public TaggedHolder(EncodedCacheBuffer target) {
        this.tag = 22;
        this.target = target;
        // The buffer and the holder point at each other.
        target.keys = this;
    }

    /**
     * Tag 13 keeps the app-id SharedPreferences as target and, when it is the one creating the
     * no-backup marker file, clears any preferences already present.
     */
    public TaggedHolder(Context context) {
        this.tag = 13;
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.target = prefs;
        File flagFile = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        // Once the marker file exists this whole check is skipped, so the clearing runs at most
        // once until the file is removed.
        if (!flagFile.exists()) {
            try {
                // A missing marker file next to existing preferences means the data came from a restore
                if (flagFile.createNewFile()) {
                    boolean empty;
                    // The emptiness check and the clear both take this holder's monitor.
                    synchronized (this) {
                        empty = prefs.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit() writes synchronously, so the cleared state is stored before
                            // the constructor returns.
                            prefs.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // A failed file creation is only logged at debug level; preferences stay as they
                // are and the marker is still missing, so the check runs again on the next
                // construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Tag 21 copy: builds its own ConsentType EnumMap and copies the entries in, so later puts on
     * this holder leave the given map unchanged.
     */
    public TaggedHolder(EnumMap map) {
        this.tag = 21;
        EnumMap enumMap = new EnumMap<>(ConsentType.class);
        this.target = enumMap;
        enumMap.putAll(map);
    }

    @Override
    public void close() {
    }

    /**
     * Checks the requested name against the driver's configured database before opening: a null
     * configured name means in-memory and only ':memory:' is accepted; otherwise the names must
     * match exactly or match after the part found by TextUtil.lastIndexOf for '/'. On a mismatch
     * it reports and returns null instead of a Database.
     */
    @Override
    public Database openDriver(String name) {
        // Makes a null name fail with NullPointerException.
        name.getClass();
        DatabaseDriver databaseDriver = (DatabaseDriver) target;
        String databaseName = databaseDriver.getDatabaseName();
        // If it's an in-memory database, the passed name should be ":memory:"
        if (databaseName == null) {
            if (!name.equals(":memory:")) {
                // Returns null after reporting, so callers must handle a null Database.
                LogUtil.reportError(StringUtil.concat("This driver is configured to open an in-memory database but a file-based named '", name, "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(name)) {
            String shortDatabaseName;
            int slashIndex = TextUtil.lastIndexOf(databaseName, '/', 0, 6);
            if (slashIndex == -1) {
                shortDatabaseName = databaseName;
            } else {
                // Skips the slash itself so only the text after it is compared.
                int i = slashIndex + 1;
                shortDatabaseName = databaseName.substring(i, databaseName.length());
            }
            int nameSlashIndex = TextUtil.lastIndexOf(name, '/', 0, 6);
            String shortName;
            if (nameSlashIndex == -1) {
                shortName = name;
            } else {
                int i = nameSlashIndex + 1;
                shortName = name.substring(i, name.length());
            }

            if (!shortDatabaseName.equals(shortName)) {
                // Reports the configured and requested names through the assertion helper, then
                // returns null if that helper returns normally.
                Assertions.failWithMessage(databaseDriver.getDatabaseName(), "This driver is configured to open a database named '", "' but '", name, "' was requested.");
                return null;
            }
        }
        // Reached on an exact match, a matching short name, or ':memory:' for an in-memory driver;
        // wraps a new connection from the driver.
        return new DriverConnection(databaseDriver.openConnection());
    }

    @Override
    public String toString() {
        // For tag 21, encodes consent as "1" followed by one code per ConsentType in declaration
        // order, using UNSET's code for any type missing from the map; with two types, one set to
        // API and one absent, the result is "1" + API.code + UNSET.code.
        switch (tag) {
            case 21:
                StringBuilder builder = new StringBuilder("1");
                ConsentType[] enumArray = ConsentType.values();
                for (ConsentType enumEntry : enumArray) {
                    ConsentSource status = (ConsentSource) ((EnumMap) target).get(enumEntry);
                    if (status == null) {
                        status = ConsentSource.UNSET;
                    }
                    builder.append(status.code);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Delegates to a Provider target; a null target goes to Assertions.fail(), and null is
        // returned if that call returns.
        Provider source = (Provider) target;
        if (source != null) {
            return source.get();
        }
        Assertions.fail();
        return null;
    }

    @Override
    public void onFailed() {
        // Builds a new game for the screen's current subject with mode "ALL", a duration of 300,
        // level 1 and playback reset. screen.state is assigned only after this setup is done.
        MillionSelectionState game = new MillionSelectionState();
        TimerScreen screen = (TimerScreen) target;
        int index = screen.subjectIndex;
        // The screen's subjectIndex picks the subject name, which is stored in the game and then
        // used to find the index of its settings in session.objective.subjects.
        String subject = game.subject = (String) game.subjects.get(index);
        ExamSection settings = game.session.objective.subjects[((Integer) game.subjectIndex.get(subject)).intValue()];
        // The settings object is changed in place, so the filter and count also stay on that
        // subject entry in the session.
        settings.filter = "ALL";
        settings.count = 300;
        QuizPaper session = new QuizPaper(settings, false, true, true);
        game.provider = new QuestionProvider(session);
        game.reset();
        game.optionCount = 1;
        game.player = new MediaPlayer();
        game.busy = false;
        game.elapsedTime = 0;
        // Hands the game to a ResultDispatcher with tag 11 to receive the stored score for the
        // "Millionaire Game" and this subject.
        ScoreTable.fetchScore("Millionaire Game", game.subject, new ResultDispatcher(game, (byte) 11));
        screen.state = game;
    }

    /**
     * Releases the tag-20 latch; once it reaches zero, further countDown calls have no effect.
     */
    @Override
    public void notifyChanged() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Any failure also releases the latch, so a waiting thread wakes on success or failure alike.
     */
    @Override
    public void onFailure(Exception object) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Forwards only the status number, error and body; the leading string and the headers are
     * dropped.
     */
    @Override
    public void onFailure(String str, int number, Throwable err, byte[] body, Map headers) {
        ((RequestCallback) target).handleFailure(number, err, body);
    }

    @Override
    public void onFling(float velX, float velY) {
    }

    @Override
    public void onDoubleTap(float qz, float qy) {
    }

    /**
     * Tag 8 stores the list as the selection's yAxis and adds every item; other tags use the first
     * item as the selection title, or on an empty list clear the title and add a single "Ignore
     * Catchment Area" item.
     */
    @Override
    public void onItems(List list) {
        switch (tag) {
            case 8: {
                PickerClickListener holder = (PickerClickListener) target;
                RecommendCoursesFragment fragment = holder.owner;
                fragment.selection.yAxis = list;
                fragment.addItems(holder.container, list);
                break;
            }
            default: {
                int size = list.size();
                PickerClickListener holder = (PickerClickListener) target;
                FlexboxLayout layout = holder.container;
                RecommendCoursesFragment fragment = holder.owner;
                if (size == 0) {
                    fragment.selection.title = "";
                    fragment.addSingleItem(layout, "Ignore Catchment Area");
                    break;
                } else {
                    fragment.selection.title = (String) list.get(0);
                    fragment.addItems(layout, list);
                    break;
                }
            }
        }
    }

    /**
     * Disables the fling controller while a finger is down; onTouchUp hands release handling to
     * onTouchReleased.
     */
    @Override
    public void onTouchDown(float speedX, float speedY) {
        ((NicePdfViewer) target).flingAnimator.controller.setEnabled(false);
    }

    /**
     * Builds the quiz screen once it is attached: loads the SVG assets, creates four option rows
     * and the lifeline buttons, prepares the progress and cheque images, then shows a start dialog
     * and disables the screen controls.
     */
    @Override
    public void onReady() {
        TimerScreen target = (TimerScreen) this.target;
        // Returns early if the screen is detached, has no host activity, is not attached or is
        // being removed, since the setup below needs the activity, context and views.
        if (target.detached) {
            return;
        }
        if (target.getHostActivity() == null) {
            return;
        }
        if (target.isAttached() && !target.removing) {
            String questionBoxSvg = AssetReader2.readAsset(target.getHostContext(), "millionaire/question_box.svg");
            String gradeBoxSvg = AssetReader2.readAsset(target.getHostContext(), "millionaire/grade_box.svg");
            String optionBoxSvg = AssetReader2.readAsset(target.getHostContext(), "millionaire/option_box.svg");

            // Renders the question box SVG into a 1000 by 800 bitmap used as the question box
            // background.
            Bitmap mBgBitmap = new LegendStyle(questionBoxSvg).toBitmap(1000, 800);
            // Moves the question panel one full screen width to the left, out of view.
            target.questionPanel.setTranslationX(-DialogUtils.screenWidth());
            target.gradeBox.loadSvg(gradeBoxSvg);
            target.questionBox.setBackground(new BitmapDrawable(target.getHostResources(), mBgBitmap));

            LinearLayout container = target.rootView.findViewById(R.id.life_line_container);

            target.optionRows = new ArrayList<>();

            LinearLayout optionsContainer = target.rootView.findViewById(R.id.options_container);
            TaggedWrapper param = new TaggedWrapper(target, (byte) 1);
            // Ids 0 to 3 give four option rows that share one tag-1 wrapper as their callback.
            for (int id = 0; id < 4; id++) {
                SvgOptionRow option = new SvgOptionRow(param, optionsContainer, id, optionBoxSvg);
                target.optionRows.add(option);
                option.setText(" ");
                option.updateSelection("12%", false, true);
            }

            // The lifeline buttons get ids 1 to 4 and are stored on the screen; the walk button,
            // id 5, is created but not stored.
            target.fiftyButton = new SheetAnimator(target, R.id.fifty_life_line_box, target.rootView, 1, "millionaire/fifty_fifty.svg");
            target.audienceButton = new SheetAnimator(target, R.id.audience_life_line_box, target.rootView, 2, "millionaire/audience.svg");
            target.callButton = new SheetAnimator(target, R.id.call_life_line_box, target.rootView, 3, "millionaire/call.svg");
            target.changeButton = new SheetAnimator(target, R.id.change_life_line_box, target.rootView, 4, "millionaire/switch_question.svg");
            new SheetAnimator(target, R.id.walk_box, target.rootView, 5, "millionaire/walk.svg");

            target.progressSvg = new LegendStyle(AssetReader2.readAsset(target.getHostContext(), "millionaire/progress.svg"));
            target.chequeSvg = new LegendStyle(AssetReader2.readAsset(target.getHostContext(), "millionaire/cheque.svg"));

            target.getHostActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            target.refreshProgress();

            target.overlayView.setVisibility(View.GONE);

            // Removes any earlier dialog; the start dialog is inflated with attachToRoot false, so
            // the addView below is its only attach.
            target.dialogContainer.removeAllViews();
            final View startDialog = LayoutInflater.from(target.getHostContext()).inflate(R.layout.million_game_start_dialog, target.dialogContainer, false);
            SVGView backView = startDialog.findViewById(R.id.back_view);
            backView.loadSvg(UiUtils.roundedBackground(200, 200));
            backView.resetInteraction();
            backView.scaleMode = 10;
            final SVGButtonView startBtn = startDialog.findViewById(R.id.start_btn);
            startBtn.loadSvg(AssetReader2.readAsset(target.getHostContext(), "app/svg/button.svg"));
            startBtn.setText("Start");
            startBtn.applyGradient("#398941");
            startBtn.setOnClickListener(new ReplayClickListener(target, (byte) 2));
            target.state.playSound(target.getHostContext(), "paused.mp3",true, false);
            target.dialogContainer.addView(startDialog);
            target.setControlsEnabled(false);
            DialogUtils.animateIn(startDialog);
        }
    }

    @Override
    public void onResponse(ServerResponse response) {
        // Tag 5 handles activation: a failed response shows its message, otherwise the key is read
        // and checked. Other tags handle a scoreboard download: a failure goes to the manager, a
        // data map without "url" or a url that UrlDecoder turns into null shows a message, and
        // otherwise a download task runs.
        switch (tag) {
            case 5:
                Dispatcher qPinDialog = (Dispatcher) target;
                if (!response.success) {
                    qPinDialog.showError((String) response.message);
                    return;
                }

                // Expects the key at payload.data.activation_key; if a level is missing, this throws
                // NullPointerException.
                String activationKey = ((Map)((Map<String, Object>) response.payload).get("data")).get("activation_key").toString();
                ServerResponse qpInfo = (new ServerResponse(activationKey));
                // The same data field is passed on either as the activation value or as the error
                // text, depending on validateActivationKey.
                if (qpInfo.validateActivationKey()) {
                    qPinDialog.onActivated((String) qpInfo.payload);
                    return;
                }
                qPinDialog.showError((String) qpInfo.payload);
                return;
            default:
                ScoreboardErrorHandler manager = (ScoreboardErrorHandler) target;
                ScoreboardView scoreboard = ((ScoreboardView) manager.view);
                if (!response.success) {
                    manager.onResponse(response);
                    return;
                }

                // The data value must be a Gson LinkedTreeMap; any other map type throws
                // ClassCastException here.
                LinkedTreeMap<String, Object> resultMap = (LinkedTreeMap<String, Object>) ((Map<String, Object>) response.payload).get("data");
                if (!resultMap.containsKey("url")) {
                    new LinkedTreeMap<>();
                    scoreboard.statusMessage = "No data to download";
                    scoreboard.setMessageVisible(true);
                    return;
                }

                // toString throws NullPointerException if "url" is present but mapped to null.
                String downloadUrl = UrlDecoder.decode(resultMap.get("url").toString());
                if (downloadUrl == null) {
                    new LinkedTreeMap<>();
                    scoreboard.statusMessage = "Invalid data downloaded";
                    scoreboard.setMessageVisible(true);
                    return;
                }

                // Runs the download task with a tag-21 DeferredTask around the manager as its
                // completion callback.
                AsyncRunner.run(new SubstitutionRuleTask(downloadUrl, (byte) 0), new DeferredTask(manager, (byte) 21));
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public void onScroll(float distanceX, float distanceY) {

        NicePdfViewer target = (NicePdfViewer) this.target;
        // Shows the scroll indicator on every drag.
        target.indicatorVisible = true;

        // Turns a vertical scroll distance into a fraction of the height minus 2*padding and
        // 4*indicatorWidth. With height 1000, padding 20, indicatorWidth 10 and distanceY -46,
        // the fraction is 46 / 920 = 0.05.
        float scrolled = -distanceY;
        float viewHeight = target.getHeight();
        float knobHeight = target.indicatorWidth * 4.0F;

        // The fraction is scaled by totalHeight, so dragging the whole track scrolls the whole
        // content; in the example with totalHeight 5000 the view scrolls by 0.05 * 5000 = 250.
        target.scrollBy(0.0F, scrolled / (viewHeight - target.padding * 2.0F - knobHeight) * target.totalHeight);
    }

    @Override
    public void onSuccess(Object object) {
        ((CountDownLatch) target).countDown();
    }

    public boolean isReady() {
        return true;
    }

    @Override
    public void onTouchUp() {
        NicePdfViewer target = (NicePdfViewer) this.target;
        int i = NicePdfViewer.DEFAULT_FLAGS;
        target.onTouchReleased();
    }

    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    public void setConsentStatus(ConsentType consentType, int code) {
        ConsentSource sourceType;
        // Maps a numeric code to a source: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION
        // and anything else UNSET (15 gives UNSET), then stores it for the type in the tag-21
        // EnumMap, replacing any earlier entry.
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    sourceType = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    sourceType = code != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
                } else {
                    sourceType = ConsentSource.API;
                }
            } else {
                sourceType = ConsentSource.API;
            }
        } else {
            sourceType = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, sourceType);
    }

    public void setStatus(ConsentType type, ConsentSource source) {
        ((EnumMap) target).put(type, source);
    }

    /**
     * Returns the cached availability result for the client's required version, or computes and
     * caches one: 0 when a higher cached version already has result 0, otherwise
     * AvailabilityChecker's check. With a cache of {12: 0}, a request for version 10 returns 0
     * without running the check.
     */
    public int findOrAllocateId(Context context, ServiceClient client) {
        // Null context or client is rejected before the cache is touched.
        CursorUtil.checkNotNull(context);
        CursorUtil.checkNotNull(client);
        int version = client.getRequiredVersion();
        SparseIntArray intArray = (SparseIntArray) target;
        int i;
        synchronized (intArray) {
            // -1 marks a version with no cached result yet.
            i = intArray.get(version, -1);
        }
        if (i != -1) {
            return i;
        }
        SparseIntArray cache = (SparseIntArray) target;
        synchronized (cache) {
            // result starts at 0 so an early break returns 0; scanning every key without a match
            // sets -1, which sends the request to the real check.
            int result = 0;
            int k = 0;
            while (true) {
                if (k >= cache.size()) {
                    result = -1;
                    break;
                }
                // A higher version already known to be available makes this one available too
                int keyIndex = cache.keyAt(k);
                if (keyIndex > version && cache.get(keyIndex) == 0) {
                    break;
                }
                k++;
            }
            if (result == -1) {
                result = AvailabilityChecker.instance.check(context, version);
            }
            // Caches even a result inferred from a higher version, so later calls for this version
            // return at the first lookup.
            cache.put(version, result);
            return result;
        }
    }

}
