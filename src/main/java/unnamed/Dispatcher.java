package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.gallatec.qualera.AppController;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.qualera.db.AppDB;
import com.qualera.db.LectureTestDao_Impl;
import com.qualera.db.LectureTestTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * kind picks the role. 8: the classroom's shared state (the test about to open and its marking).
 * 20: the reply to the sync before an unfiltered leaderboard load, which then asks for the
 * leaderboard. 23: the PIN activation screen's handle for the server's answer. 24: the online
 * payment form's handle for the server's answer. 26: the game maps of map/map.conf (a JSON
 * object whose "maps" list holds one object per map, see QuestionSource), in file order. 5: a
 * class's materials being exported: the screen (context), the class (items) and the slot of
 * its progress dialog (dialogs).
 */
public final class Dispatcher implements ResponseHandler, PlaybackCallbacks {
    public final byte kind;
    public Object target;
    public Object listener;
    public Object handler;
    public Object pendingAttempt;
    public Object pendingScore;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object context;
    public Object items;
    public Object dialogs;
    // The purchase under way: a FragmentRegistry of the purchase role.
    public Object purchaseRequest;
    public final LinkedHashMap entryMap = new LinkedHashMap();
    public final ArrayList locationNames = new ArrayList();
    public final ArrayList categoryNames = new ArrayList();
    public final LinkedHashMap categoryFlags = new LinkedHashMap();

    public Dispatcher(byte kind) {
        this(null, null, null, kind);
    }

    public Dispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        if (kind == 5) {
            this.context = first;
            this.items = second;
            this.dialogs = third;
        }
    }

    /**
     * Kind 30: a bottom sheet's back handling. current is the back-callback delegate (null before
     * Android 13, where there is none); anchor is the view whose window takes the callback.
     */
    public Dispatcher(Object backHandler, android.view.View anchor) {
        this(backHandler, anchor, null, (byte) 30);
        this.anchor = anchor;
        this.current = android.os.Build.VERSION.SDK_INT >= 33 ? new BackCallbackDelegate() : null;
    }

    public Object anchor;
    public Object current;

    /** Kind 30: starts taking back gestures for the handler (first), if there is a delegate. */
    public final void startListening(boolean priorityOverlay) {
        BackCallbackDelegate delegate = (BackCallbackDelegate) this.current;
        if (delegate != null) {
            delegate.startListening(this.first, (android.view.View) this.anchor, priorityOverlay);
        }
    }

    public Dispatcher(String confFile, byte kind) {
        this(confFile, null, null, kind);
        String json;
        try {
            InputStream in = AppController.getContext().getAssets().open(confFile);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            json = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return;
        }
        Map conf = new Gson().fromJson(json, LinkedHashMap.class);
        for (Object entry : (List) conf.get("maps")) {
            QuestionSource map = new QuestionSource((Map) entry);
            entryMap.put(map.name, map);
            locationNames.add(map.name);
            categoryNames.add(map.name);
            categoryFlags.put(map.name, map.flag);
        }
    }

    /**
     * Kind 26: the map at index, in file order.
     */
    public final QuestionSource getEntry(int index) {
        return (QuestionSource) new ArrayList(entryMap.values()).get(index);
    }

    public final QuestionSource sourceAt(int index) {
        return getEntry(index);
    }

    public final QuestionSource loadLocation(int index) {
        return getEntry(index);
    }

    public Dispatcher(Object first, Object second, Object third, byte kind, boolean unused) {
        this(first, second, third, kind);
    }

    /**
     * Kind 20: once the user is synced, the leaderboard for the category (second) and subject
     * (third) is requested; its tag is kept so the screen can cancel it.
     */
    @Override
    public final void onResponse(ServerResponse response) {
        LeaderboardViewModel viewModel = (LeaderboardViewModel) first;
        if (!response.success) {
            viewModel.errorMessage = (String) response.message;
            viewModel.error.setValue(Boolean.TRUE);
            viewModel.loading.setValue(Boolean.FALSE);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tag", (String) second);
        params.put("subject", (String) third);
        viewModel.requestId = new ApiClient((byte) 13).request("leaderboard", params, new TypedHolder(viewModel, (byte) 23));
    }

    /**
     * Kinds 23 and 24: the request could not be made or was refused; the form is usable again and
     * shows why.
     */
    public final void fail(String message) {
        showError(message);
    }

    public final void showError(String message) {
        View view = (View) second;
        if (kind == 24) {
            ((BaseDialog) third).dismiss();
        } else {
            Button button = (Button) ((ActionClickListener2) first).holder;
            button.setText("Get Activation Key");
            button.setEnabled(true);
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Kind 24: the payment is set up; the message tells what happens next.
     */
    public final void showMessage(String message) {
        ((BaseDialog) third).dismiss();
        Context context = ((View) second).getContext();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle("Pay Online");
        builder.setMessage(message);
        builder.setPositiveButton("Proceed", new ActionClickListener4(first, context, (byte) 4));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Kind 23: the PIN gave a valid activation key; message tells the details.
     */
    public final void onActivated(String message) {
        Button button = (Button) ((ActionClickListener2) first).holder;
        button.setText("ACTIVATED");
        ServerResponse.showActivationDialog(((View) second).getContext(), message, true);
    }

    /**
     * Kind 21, in the background: the best attempt kept for the lecture test item (first) is
     * rebuilt as a correction into the one-slot array (second); it stays null when there is none.
     */
    @Override
    public final void onFailed() {
        LectureItem item = (LectureItem) first;
        LectureTestTable row = ((LectureTestDao_Impl) AppDB.getInstance().lectureTestDao()).getByMaterialCode(item.getCacheKey());
        if (row == null || row.bestResult == null || row.bestResult.length() == 0) {
            return;
        }
        ExamReport report = new ExamReport(new Gson().fromJson(row.bestResult, HashMap.class));
        report.scaleTo(item.test.ObtainableMark);
        ((ExamAttempt[]) second)[0] = (ExamAttempt) new ResultSupplier2(report, (byte) 3).get();
    }

    /**
     * Kind 21, back on the main thread: the correction (or null) goes to the callback (third).
     */
    @Override
    public final void onReady() {
        ((Callback) third).onResult(((ExamAttempt[]) second)[0]);
    }

    @Override
    public final void close() {
    }

    /** As an upload scheduler: schedules the task's next upload attempt. No transport backend runs here. */
    public final void dispatch(Task task, int attemptNumber, boolean force) {
        throw new UnsupportedOperationException("No transport upload scheduler");
    }
}
