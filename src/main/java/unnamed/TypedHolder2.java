/*
 * A multi-role holder: each constructor sets the type tag and fills the two untyped slots value
 * and extra, and each method casts those slots to whatever its role needs. Roles shown include a
 * Room-backed preference store, a string-resource lookup, a file lock, a payment-response handler,
 * a saved-state registry and a font-request reply. The slots are shared by all roles, so a method
 * called on a holder built for another role fails with a ClassCastException or works on nulls.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TypedHolder2 implements Controllable, ResponseHandler {

    /**
     * Main object of the current role, such as the database, Resources, lock path or callback;
     * methods cast it without checking type.
     */
    public Object value;
    /**
     * Partner of value in the current role, such as the DAO, package name, open FileChannel or
     * Handler.
     */
    public Object extra;
    /** As a registry's lock holder: the map of entries it guards. */
    public Object entries;
    /**
     * Role tag fixed at construction, e.g. 9 for the file lock, 11 to 13 for the list, handler and
     * controller holders; only the Context constructor branches on it.
     */
    public final byte type;

    /**
     * Every type gets only a 500-byte direct buffer.
     */
    public TypedHolder2(byte b) {
        type = b;
        value = ByteBuffer.allocateDirect(500);
    }

    /**
     * The DAO wraps the same database, so getLongPreference and upsertEntity read and write one
     * store.
     */
    public TypedHolder2(WorkDatabase workDatabase) {
        type = 0;
        this.value = workDatabase;
        this.extra = new PreferenceDao_Impl(workDatabase);
    }

    /**
     * Leaves value and extra null; only the tag is set.
     */
    public TypedHolder2(byte b, boolean z2) {
        type = b;
    }

    /**
     * Returns long_value for the key, or null when no row matches or the column is SQL NULL;
     * assertNotMainThread throws if called on the main thread.
     */
    public Long getLongPreference(String str) {
        RoomDatabase scoreboardErrorHandler = (RoomDatabase) this.value;
        // The pooled statement takes one bound argument and is released in the finally block, even
        // when the query throws.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(1, str);
        scoreboardErrorHandler.assertNotMainThread();
        Cursor cursor = CursorUtil.query(scoreboardErrorHandler, statement);
        try {
            Long valueOf = null;
            // Example: a key with no row makes moveToFirst return false, so valueOf stays null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = Long.valueOf((long) cursor.getLong(0));
                }
            }
            return valueOf;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Resolves a string resource by name inside the package held in extra; getIdentifier returns 0
     * for an unknown name, which becomes null here instead of an exception.
     */
    public String getStringResource(String str) {
        String str2 = (String) this.extra;
        Resources resources = (Resources) this.value;
        int identifier = resources.getIdentifier(str, "string", str2);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * setTransactionSuccessful is reached only if the insert does not throw, so endTransaction
     * commits the write or rolls it back.
     */
    public void upsertEntity(Preference entry) {
        RoomDatabase scoreboardErrorHandler = (RoomDatabase) this.value;
        scoreboardErrorHandler.assertNotMainThread();
        scoreboardErrorHandler.beginTransaction();
        try {
            ((PreferenceDao_Impl) this.extra).insertPreference(entry);
            scoreboardErrorHandler.setTransactionSuccessful();
        } finally {
            scoreboardErrorHandler.endTransaction();
        }
    }

    /**
     * Lock path is the given path plus ".lck", e.g. "data/app.db" becomes "data/app.db.lck".
     */
    public TypedHolder2(String str) {
        type = 9;
        this.value = str.concat(".lck");
    }

    /**
     * Repeat calls do nothing while a channel is held in extra. Otherwise the parent directories
     * are created, the file opened for writing and an exclusive lock taken, with lock() blocking
     * until it is granted.
     */
    public void lockFile() throws IOException {
        String str = (String) this.value;
        if (((FileChannel) this.extra) == null) {
            try {
                File file = new File(str);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                // The channel is stored before locking so the catch block can close it if lock()
                // fails.
                this.extra = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                FileChannel fileChannel = (FileChannel) this.extra;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                // Clearing extra lets a later call try again from scratch; the cause is kept in
                // the thrown IllegalStateException along with the path.
                this.extra = null;
                throw new IllegalStateException(StringUtil.concat("Unable to lock file: '", str, "'."), th);
            }
        }
    }

    public TypedHolder2(ImmutableList immutableList, int[] iArr) {
        this.type = 13;
        // The list is copied, while the int array is stored as given.
        this.value = ImmutableList.copyOf(immutableList);
        this.extra = iArr;
    }

    public TypedHolder2(ScoreboardErrorHandler scoreboardErrorHandler) {
        this.type = 11;
        this.value = scoreboardErrorHandler;
        // Identity-based set: members are told apart by reference, not by equals.
        this.extra = Collections.newSetFromMap(new IdentityHashMap());
    }

    public TypedHolder2(MainThreadController controller) {
        this.type = 12;
        this.value = controller;
    }

    /**
     * This constructor puts its first argument in value; the three-argument one below puts it in
     * extra.
     */
    public TypedHolder2(Object obj, Object obj2, byte b, boolean z2) {
        type = b;
        this.value = obj;
        this.extra = obj2;
    }

    public TypedHolder2(Object obj, Object obj2, byte b) {
        type = b;
        this.extra = obj;
        this.value = obj2;
    }

    /**
     * Type 19 keeps Resources and the package name that owns a known string, for
     * getStringResource; any other tag keeps the Context with a TaggedWrapper tagged 16.
     */
    public TypedHolder2(Context context, byte b) {
        type = b;
        switch (b) {
            case 19:
                CursorUtil.checkNotNull(context);
                Resources resources = context.getResources();
                this.value = resources;
                this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            default:
                this.value = context;
                this.extra = new TaggedWrapper(context, (byte) 16);
                return;
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; the runnable fires about 1000 ms later.
     */
    public void scheduleRetry() {
        SplashRunnable splashRunnable = (SplashRunnable) this.value;
        Handler handler = new Handler();
        handler.postDelayed(splashRunnable, 1000);
    }

    /**
     * Kind 4, submitted to the billing handle with its task: the store did not connect, so the
     * task hears why and nothing is bought.
     */
    @Override
    public void start() {
        ((PurchaseCallback) this.value).onError("Failed to connect to google play billing");
    }

    /**
     * The range arguments are ignored; any change just re-enables the controller's view.
     */
    public void onRangeChanged(int start, int end) {
        ((android.view.View) ((ControllerHolder) this.extra).controller).setEnabled(true);
    }

    @Override
    public void onResponse(ServerResponse response) {
        Dispatcher handler = (Dispatcher) this.value;
        ChatConfig session = (ChatConfig) this.extra;
        // On failure only the error is shown; no analytics event is logged and the session is
        // untouched.
        if (!response.success) {
            handler.showError((String) response.message);
            return;
        }
        String coupon = (String) session.coupon;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppController.getContext());
        Bundle bundle = new Bundle();
        // The price must be a non-null Double, since putDouble unboxes it.
        Pair pair = AppSettings.getPriceAndCurrency();
        bundle.putString("currency", (String) pair.first);
        bundle.putDouble("value", (Double) pair.second);
        bundle.putString("coupon", coupon);
        bundle.putString("payment_type", "online");
        instance.logEvent("add_payment_info", bundle);
        // The payload must be a Map whose "data" map holds "url"; a missing url throws a
        // NullPointerException before the message is shown.
        Map map = (Map) ((Map) response.payload).get("data");
        session.checkoutUrl = map.get("url").toString();
        map.get("transaction_id").toString();
        session.message = "You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.";
        handler.showMessage("You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.");
    }


    /** As a saved-state registry: the providers registered by key. */
    public final java.util.HashMap<String, BundleProvider> savedStateProviders = new java.util.HashMap<>();
    /** As a saved-state registry: the restored state not yet consumed, by key. */
    public Bundle restoredState;

    public void registerSavedStateProvider(String key, BundleProvider provider) {
        // A second provider under the same key replaces the first.
        savedStateProviders.put(key, provider);
    }

    /**
     * Hands out the state restored under key once; null when there is none.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        // Example: with restored keys a and b, consuming a leaves b; consuming b empties the
        // bundle, which is then nulled, so any further call returns null at once.
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }

    /**
     * As the script interpreter of a call: a value evaluates to itself; scripts themselves are not
     * run here.
     */
    public RawResult evaluate(FragmentRegistry scope, RawResult value) {
        return value;
    }

    /**
     * As a font request's reply callback (built with the FontRequestCallback in value and the
     * Handler it runs on in extra): posts the typeface, or the failure code, to the callback.
     */
    public void onResult(final LoadResult result) {
        final androidx.core.provider.FontsContractCompat.FontRequestCallback callback = (androidx.core.provider.FontsContractCompat.FontRequestCallback) this.value;
        ((Handler) this.extra).post(new Runnable() {
            @Override
            public void run() {
                // A result code of 0 means success; any other code is passed on to the failure
                // callback, on the Handler's thread.
                if (result.result == 0) {
                    callback.onTypefaceRetrieved(result.typeface);
                } else {
                    callback.onTypefaceRequestFailed(result.result);
                }
            }
        });
    }
}
