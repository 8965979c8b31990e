package unnamed;

import android.os.PowerManager;

import com.google.gson.Gson;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A small holder whose kind tells what it holds: 3 a statistic's value and count (first, second),
 * 13 a failed request's label and cause (name, cause), 16 a challenge round being started
 * (fragment, table), 19 the study plan's classes (analysisData, savedSubjects), 11 a style and
 * the style it is built from (first); a class report reads items and subjectName.
 */
public final class ActionModeListener implements ResponseHandler {
    public final byte kind;
    public Object first;
    public Object second;
    public Object name;
    public Object cause;
    public Object fragment;
    public Object table;
    public AnalysisData analysisData;
    public List savedSubjects;
    public ArrayList items;
    public String subjectName;
    // The wake-lock manager's lock, released off the calling thread (DispatchRunnable2 case 6).
    public PowerManager.WakeLock wakeLock;
    // As an action mode's callback: the registry its item clicks go to, and the mode and menu it
    // last created.
    public Object target;
    public ActionModeWrapper actionMode;
    public android.view.Menu actionMenu;
    /** As a video sink: its state and the format of the frames it outputs. */
    public Object sink;
    public Object outputFormat;

    public ActionModeListener(byte kind, boolean unused) {
        this.kind = kind;
    }

    public ActionModeListener(Object first, Object second, byte kind, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.name = first;
        this.cause = second;
    }

    /** A style (kind 11) built from base. */
    public ActionModeListener(Object base, int kind) {
        this.kind = (byte) kind;
        this.first = base;
    }

    public ActionModeListener(Object fragment, Object table, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.table = table;
    }

    /** As an action mode's callback: keeps the mode and the menu it was (re)created with. */
    public final boolean onCreateActionMode(ActionModeWrapper mode, android.view.Menu menu) {
        this.actionMode = mode;
        this.actionMenu = menu;
        return true;
    }

    /** As an action mode's callback: forgets the mode once it ends. */
    public final void onDestroyActionMode(ActionModeWrapper mode) {
        if (this.actionMode == mode) {
            this.actionMode = null;
            this.actionMenu = null;
        }
    }

    /**
     * The wake-lock case: holds the lock while staying awake is asked for and enabled, and lets it
     * go otherwise.
     */
    public final synchronized void refresh(boolean stayAwake, boolean enabled) {
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock == null) {
            return;
        }
        if (stayAwake && enabled) {
            if (!lock.isHeld()) {
                lock.acquire();
            }
        } else if (lock.isHeld()) {
            lock.release();
        }
    }

    // The study plan saved under "__usertimetable__"; null when none is saved.
    public static StudyPlanTracker getCachedPlan() {
        String json = PreferenceStore.getInstance().getString("__usertimetable__");
        if (json.length() == 0) {
            return null;
        }
        return new StudyPlanTracker((List) new Gson().fromJson(json, ArrayList.class));
    }

    public static StudyPlanTracker current() {
        return getCachedPlan();
    }

    /**
     * Kind 16, the server's answer to challenge_start: once accepted the round is marked started
     * and its test is built in the background, then opened (TaggedConsumer 15); a refusal clears
     * the loading state and shows why.
     */
    @Override
    public final void onResponse(ServerResponse response) {
        ChallengeRoundFragment screen = (ChallengeRoundFragment) fragment;
        if (!response.success) {
            screen.setLoading(false);
            UiUtils.showMessage(screen.getContext(), (String) response.message, "Compete Now");
            return;
        }
        RoundTable round = (RoundTable) table;
        round.started = true;
        RoundTable.upload(round);
        AsyncRunner.runAsync(new ResultSupplier2(this, (byte) 7), new TaggedConsumer(this, (byte) 15));
    }

    /** As a format holder: forgets the format it holds. */
    public final void clear() {
        this.outputFormat = null;
    }
}
