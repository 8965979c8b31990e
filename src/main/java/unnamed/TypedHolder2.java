package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Holder whose value and extra mean different things per constructor; type records which
 * constructor ran. Each method casts value and extra to what one constructor stored, so calling it
 * on a holder built another way throws ClassCastException.
 */
public final class TypedHolder2 implements Controllable, TaskCallback, ResponseListener, SpanProcessor, CompletionListener, StateTask, ConfigHandler, FutureCallback {

    public Object value;
    public Object extra;
    public final byte type;

    /**
     * Type 25 builds the op-code table. Every other type gets only a 500-byte direct buffer.
     */
    public TypedHolder2(byte b) {
        type = b;
        switch (b) {
            case 25:
                {
                    // Groups the interpreter's op codes by the handler that evaluates them.
                    value = new HashMap<>();
                    // Fallback handler that evaluate uses for any op name with no registered
                    // handler.
                    extra = new OpHandler((byte) 6);
                    OpHandler bitwise = new OpHandler((byte) 0);
                    OpCode bitwiseFirst = OpCode.BITWISE_AND;
                    ArrayList bitwiseOps = bitwise.opCodes;
                    bitwiseOps.add(bitwiseFirst);
                    bitwiseOps.add(OpCode.BITWISE_LEFT_SHIFT);
                    bitwiseOps.add(OpCode.BITWISE_NOT);
                    bitwiseOps.add(OpCode.BITWISE_OR);
                    bitwiseOps.add(OpCode.BITWISE_RIGHT_SHIFT);
                    bitwiseOps.add(OpCode.BITWISE_UNSIGNED_RIGHT_SHIFT);
                    bitwiseOps.add(OpCode.BITWISE_XOR);
                    // Each handler must be registered after its op list is filled, because
                    // registration copies the codes into the table at that moment.
                    registerOpHandler(bitwise);
                    OpHandler comparison = new OpHandler((byte) 1);
                    OpCode comparisonFirst = OpCode.EQUALS;
                    ArrayList comparisonOps = comparison.opCodes;
                    comparisonOps.add(comparisonFirst);
                    comparisonOps.add(OpCode.GREATER_THAN);
                    comparisonOps.add(OpCode.GREATER_THAN_EQUALS);
                    comparisonOps.add(OpCode.IDENTITY_EQUALS);
                    comparisonOps.add(OpCode.IDENTITY_NOT_EQUALS);
                    comparisonOps.add(OpCode.LESS_THAN);
                    comparisonOps.add(OpCode.LESS_THAN_EQUALS);
                    comparisonOps.add(OpCode.NOT_EQUALS);
                    registerOpHandler(comparison);
                    OpHandler control = new OpHandler((byte) 2);
                    OpCode controlFirst = OpCode.APPLY;
                    ArrayList controlOps = control.opCodes;
                    controlOps.add(controlFirst);
                    controlOps.add(OpCode.BLOCK);
                    controlOps.add(OpCode.BREAK);
                    controlOps.add(OpCode.CASE);
                    controlOps.add(OpCode.DEFAULT);
                    controlOps.add(OpCode.CONTINUE);
                    controlOps.add(OpCode.DEFINE_FUNCTION);
                    controlOps.add(OpCode.FN);
                    controlOps.add(OpCode.IF);
                    controlOps.add(OpCode.QUOTE);
                    controlOps.add(OpCode.RETURN);
                    controlOps.add(OpCode.SWITCH);
                    controlOps.add(OpCode.TERNARY);
                    registerOpHandler(control);
                    OpHandler logical = new OpHandler((byte) 3);
                    OpCode logicalFirst = OpCode.AND;
                    ArrayList logicalOps = logical.opCodes;
                    logicalOps.add(logicalFirst);
                    logicalOps.add(OpCode.NOT);
                    logicalOps.add(OpCode.OR);
                    registerOpHandler(logical);
                    OpHandler loops = new OpHandler((byte) 4);
                    OpCode loopFirst = OpCode.FOR_IN;
                    ArrayList loopOps = loops.opCodes;
                    loopOps.add(loopFirst);
                    loopOps.add(OpCode.FOR_IN_CONST);
                    loopOps.add(OpCode.FOR_IN_LET);
                    loopOps.add(OpCode.FOR_LET);
                    loopOps.add(OpCode.FOR_OF);
                    loopOps.add(OpCode.FOR_OF_CONST);
                    loopOps.add(OpCode.FOR_OF_LET);
                    loopOps.add(OpCode.WHILE);
                    registerOpHandler(loops);
                    OpHandler math = new OpHandler((byte) 5);
                    OpCode mathFirst = OpCode.ADD;
                    ArrayList mathOps = math.opCodes;
                    mathOps.add(mathFirst);
                    mathOps.add(OpCode.DIVIDE);
                    mathOps.add(OpCode.MODULUS);
                    mathOps.add(OpCode.MULTIPLY);
                    mathOps.add(OpCode.NEGATE);
                    mathOps.add(OpCode.POST_DECREMENT);
                    mathOps.add(OpCode.POST_INCREMENT);
                    mathOps.add(OpCode.PRE_DECREMENT);
                    mathOps.add(OpCode.PRE_INCREMENT);
                    mathOps.add(OpCode.SUBTRACT);
                    registerOpHandler(math);
                    OpHandler variables = new OpHandler((byte) 7);
                    OpCode variableFirst = OpCode.ASSIGN;
                    ArrayList variableOps = variables.opCodes;
                    variableOps.add(variableFirst);
                    variableOps.add(OpCode.CONST);
                    variableOps.add(OpCode.CREATE_ARRAY);
                    variableOps.add(OpCode.CREATE_OBJECT);
                    variableOps.add(OpCode.EXPRESSION_LIST);
                    variableOps.add(OpCode.GET);
                    variableOps.add(OpCode.GET_INDEX);
                    variableOps.add(OpCode.GET_PROPERTY);
                    variableOps.add(OpCode.NULL);
                    variableOps.add(OpCode.SET_PROPERTY);
                    variableOps.add(OpCode.TYPEOF);
                    variableOps.add(OpCode.UNDEFINED);
                    variableOps.add(OpCode.VAR);
                    registerOpHandler(variables);
                    return;
                }
            default:
                // Direct buffers are allocated outside the Java heap and are not zero-length;
                // capacity is fixed at 500 bytes.
                value = ByteBuffer.allocateDirect(500);
                return;
        }
    }

    public TypedHolder2(WorkDatabase workDatabase) {
        type = 0;
        this.value = workDatabase;
        this.extra = new PreferenceAdapter(workDatabase);
    }

    /**
     * Leaves value and extra null; callers must assign them before any method reads them.
     */
    public TypedHolder2(byte b, boolean z2) {
        type = b;
    }

    public TypedHolder2(kz1 savedStateRegistryController) {
        this.type = 17;
        this.value = savedStateRegistryController;
    }

    /**
     * Returns null both when no row matches and when the stored long_value is NULL. Must not run
     * on the main thread.
     */
    public Long getLongPreference(String str) {
        ScoreboardErrorHandler scoreboardErrorHandler = (ScoreboardErrorHandler) this.value;
        SqlQuery statement = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, str);
        scoreboardErrorHandler.assertNotMainThread();
        Cursor cursor = CursorUtil.query(scoreboardErrorHandler, statement);
        try {
            Long valueOf = null;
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
     * Returns the provider registered under the saved-state-handles key, or null if there is none.
     * The scan stops at the first match.
     */
    public BundleProvider findSavedStateProvider() {
        BundleProvider bundleProvider;
        kz1 savedStateRegistryController = (kz1) this.value;
        // Same lock as registerSavedStateProvider, so the map cannot change during the scan.
        synchronized (savedStateRegistryController.registry) {
            Iterator it = savedStateRegistryController.components.entrySet().iterator();
            do {
                boolean hasNext = it.hasNext();
                bundleProvider = null;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                BundleProvider bundleProvider2 = (BundleProvider) entry.getValue();
                if (ListUtils.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    bundleProvider = bundleProvider2;
                }
            } while (bundleProvider == null);
        }
        return bundleProvider;
    }

    /**
     * Looks the name up in the package stored in extra. Returns null for an unknown name, since
     * getIdentifier answers 0 when nothing matches.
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
     * Insert and commit run in one transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    public void upsertEntity(PreferenceEntry entry) {
        ScoreboardErrorHandler scoreboardErrorHandler = (ScoreboardErrorHandler) this.value;
        scoreboardErrorHandler.assertNotMainThread();
        scoreboardErrorHandler.beginTransaction();
        try {
            ((PreferenceAdapter) this.extra).insert(entry);
            scoreboardErrorHandler.setTransactionSuccessful();
        } finally {
            scoreboardErrorHandler.endTransaction();
        }
    }

    public TypedHolder2(String str, PairedValue pairedValue, ChunkEncoder chunkEncoder) {
        type = 2;
        this.extra = str;
        this.value = pairedValue;
    }

    /**
     * The lock file sits beside the given path, e.g. "data/app.db" becomes "data/app.db.lck".
     */
    public TypedHolder2(String str) {
        type = 9;
        this.value = str.concat(".lck");
    }

    /**
     * Does nothing once a channel is open, so repeated calls keep the one lock. channel.lock
     * blocks until this process holds the exclusive lock, and the lock lasts until the channel
     * closes.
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
                this.extra = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                FileChannel fileChannel = (FileChannel) this.extra;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.extra = null;
                throw new IllegalStateException(StringUtil.concat("Unable to lock file: '", str, "'."), th);
            }
        }
    }

    /**
     * A result of 0 carries the typeface; any other value is passed on as the failure code. Both
     * paths run on the stored executor, never on the calling thread.
     */
    public void onTypefaceRetrieved(TypefaceResult typefaceResult) {
        final CallbackExecutor executor = (CallbackExecutor) this.extra;
        final TypefaceCallback callback = (TypefaceCallback) this.value;
        int i = typefaceResult.result;
        if (i == 0) {
            executor.execute(new ProgressHost(callback, (Typeface) typefaceResult.typeface, (byte) 7));
        } else {
            executor.execute(new DispatchRunnable6(callback, i, (byte) 0));
        }
    }

    public TypedHolder2(ExecutorService executorService) {
        type = 16;
        this.extra = new NameMap(0);
        this.value = executorService;
    }

    /**
     * A duplicate key throws IllegalArgumentException. The check and the put share one lock, so
     * two concurrent registrations of one key cannot both succeed.
     */
    public void registerSavedStateProvider(String str, BundleProvider bundleProvider) {
        kz1 savedStateRegistryController = (kz1) this.value;
        synchronized (savedStateRegistryController.registry) {
            if (!savedStateRegistryController.components.containsKey(str)) {
                savedStateRegistryController.components.put(str, bundleProvider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    public TypedHolder2(FlagHolder flagHolder) {
        type = 10;
        this.value = new CopyOnWriteArrayList();
        this.extra = flagHolder;
    }

    /**
     * Only allowed while the controller can still restore; after onSaveInstanceState it fails
     * instead.
     */
    public void registerRecreator() {
        if (!((kz1) this.value).canRestore) {
            StateErrors.fail("Can not perform this action after onSaveInstanceState");
            return;
        } else if (((RestarterProvider) this.extra) == null) {
            this.extra = new RestarterProvider(this);
        }
        try {
            // Reflection check that the class has a no-argument constructor. Its name is recorded
            // only if the check passes, because recreation must be able to instantiate it.
            RecreationCallback.class.getDeclaredConstructor(new Class[0]);
            RestarterProvider restarterProvider = (RestarterProvider) this.extra;
            if (restarterProvider != null) {
                String name = RecreationCallback.class.getName();
                ((LinkedHashSet) restarterProvider.source).add(name);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + RecreationCallback.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
    }

    /**
     * Only entries of kind 1 are parsed, and each overwrites extra, so extra ends as the last such
     * entry, or null if that entry failed to parse. With no kind-1 entry, extra is left unchanged.
     */
    public void collectErrorsFromList(ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ListEntry) arrayList.get(i)).kind == 1) {
                try {
                    // Keeps the catch clause legal for the parse exception.
                    if (false) {
                        throw (EntryParseException) null;
                    }
                    this.extra = new ParsedEntry((ListEntry) arrayList.get(i));
                } catch (EntryParseException unused) {
                    this.extra = null;
                }
            }
        }
    }

    /**
     * A handler is required only when a listener is given. Without a listener the handler is
     * dropped, and postOnHandler then does nothing.
     */
    public TypedHolder2(Handler handler, RendererListener rendererListener) {
        type = 20;
        this.value = rendererListener != null ? (Handler) Preconditions.checkNotNull(handler) : null;
        this.extra = rendererListener;
    }

    public void postOnHandler(ScaledSize scaledSize) {
        Handler handler = (Handler) this.value;
        if (handler != null) {
            handler.post(new DispatchRunnable2(this, scaledSize, (byte) 1));
        }
    }

    public TypedHolder2(WindowInsetsAnimation.Bounds bounds) {
        type = 22;
        this.value = InsetsAnimationCompat.lowerInsets(bounds);
        this.extra = InsetsAnimationCompat.upperInsets(bounds);
    }

    /**
     * The list is stored as an immutable copy; the int array is stored by reference, so later
     * writes to it by the caller show through.
     */
    public TypedHolder2(ImmutableList immutableList, int[] iArr) {
        this.type = 13;
        this.value = ImmutableList.copyOf(immutableList);
        this.extra = iArr;
    }

    public TypedHolder2(ScoreboardErrorHandler scoreboardErrorHandler) {
        this.type = 11;
        this.value = scoreboardErrorHandler;
        // Membership is by reference, not equals, so two equal but distinct objects count as
        // separate entries.
        this.extra = Collections.newSetFromMap(new IdentityHashMap());
    }

    public TypedHolder2(MainThreadController mainThreadController) {
        type = 28;
        this.extra = mainThreadController;
    }

    /**
     * This constructor stores obj in value and obj2 in extra; the three-argument one below does
     * the reverse.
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

    public TypedHolder2(Context context, byte b) {
        type = b;
        switch (b) {
            // Resolves the package that owns a known resource, so getStringResource can look up
            // names in that package.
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
     * Each key's saved bundle is handed out once and then removed. When the last key is consumed
     * the whole saved state is dropped, so later calls return null.
     */
    public Bundle consumeRestoredStateForKey(String str) {
        kz1 savedStateRegistryController = (kz1) this.value;
        if (savedStateRegistryController.restored) {
            Bundle bundle = savedStateRegistryController.savedState;
            if (bundle == null) {
                return null;
            }
            // A key that was never saved yields null; the remove below is then harmless.
            Bundle bundle2 = bundle.containsKey(str) ? BundleUtil.getBundle(str, bundle) : null;
            bundle.remove(str);
            if (bundle.isEmpty()) {
                savedStateRegistryController.savedState = null;
            }
            return bundle2;
        }
        // Reading before the component reaches CREATED is refused.
        StateErrors.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * The parent's child manager is notified first, always with true. Then only the first
     * registered callback is looked at: a null first entry throws NullPointerException. All the
     * dispatch methods below follow this same order.
     */
    public void dispatchOnPause(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnPause(true);
        }
        // The CopyOnWriteArrayList iterator is a snapshot, so callbacks added or removed during
        // dispatch do not affect this pass.
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnCreate(boolean z) {
        FlagHolder flagHolder = (FlagHolder) this.extra;
        HostContext context = flagHolder.host.context;
        ParentFragment parent = flagHolder.parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnCreate(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnResume(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnResume(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnStop(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnStop(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnDestroy(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnDestroy(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnSaveState(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnSaveState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnStart(boolean z) {
        FlagHolder flagHolder = (FlagHolder) this.extra;
        HostContext context = flagHolder.host.context;
        ParentFragment parent = flagHolder.parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnStart(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnCreateView(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnCreateView(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnAttach(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnAttach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnDetach(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnDetach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnViewCreated(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnViewCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnActivityCreated(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnActivityCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnViewDestroyed(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnViewDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    public void dispatchOnPreCreate(boolean z) {
        ParentFragment parent = ((FlagHolder) this.extra).parent;
        if (parent != null) {
            parent.getChildManager().lifecycleDispatcher.dispatchOnPreCreate(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.value).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            CallbackDispatch.run();
        }
    }

    /**
     * Padding is rebuilt from the padding captured at setup, not the view's current padding, so
     * applying insets twice does not add them twice.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        ExecutionTask executionTask = (ExecutionTask) this.value;
        InitialPadding initialPadding = (InitialPadding) this.extra;
        int i = initialPadding.start;
        int i2 = initialPadding.end;
        int i3 = initialPadding.bottom;
        InsetsImpl impl = insets.impl;
        EdgeInsets f = impl.getInsets(519);
        EdgeInsets f2 = impl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) executionTask.behavior;
        int i4 = f.left;
        int i5 = f.top;
        int i6 = f.right;
        bottomSheetBehavior.K = i5;
        // In right-to-left layouts start and end swap sides. With start 16, end 8 and a left inset
        // of 24, left padding is 24+16=40 left-to-right, but 24+8=32 right-to-left.
        boolean z = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.C) {
            bottomSheetBehavior.J = insets.bottomInset();
            paddingBottom = i3 + bottomSheetBehavior.J;
        }
        if (bottomSheetBehavior.D) {
            paddingLeft = i4 + (z ? i2 : i);
        }
        if (bottomSheetBehavior.E) {
            paddingRight = i6 + (z ? i : i2);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean z2 = false;
        if (bottomSheetBehavior.G && marginLayoutParams.leftMargin != i4) {
            marginLayoutParams.leftMargin = i4;
            z2 = true;
        }
        if (bottomSheetBehavior.H && marginLayoutParams.rightMargin != i6) {
            marginLayoutParams.rightMargin = i6;
            z2 = true;
        }
        if (bottomSheetBehavior.I && marginLayoutParams.topMargin != i5) {
            marginLayoutParams.topMargin = i5;
            z2 = true;
        }
        // Layout params are reassigned only when a margin actually changed, avoiding a needless
        // layout pass on every insets dispatch.
        if (z2) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is always kept as it was.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (executionTask.trackGestureInsets) {
            bottomSheetBehavior.A = f2.bottom;
        }
        if (bottomSheetBehavior.C || executionTask.trackGestureInsets) {
            bottomSheetBehavior.S();
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    /**
     * Keys are the decimal string of each op code, e.g. code 12 is stored under "12". If two
     * handlers list the same code, the later registration wins.
     */
    public void registerOpHandler(OpHandler handler) {
        ArrayList opCodes = handler.opCodes;
        int size = opCodes.size();
        int i = 0;
        while (i < size) {
            Object o = opCodes.get(i);
            i++;
            String key = Integer.valueOf(((OpCode) o).code).toString();
            ((HashMap) this.value).put(key, handler);
        }
    }

    /**
     * Anything that is not an OpCall is returned unchanged. An OpCall name must be one of those
     * decimal keys, or the fallback handler in extra evaluates it.
     */
    public RawResult evaluate(ResultMapper resultMapper, RawResult rawResult) {
        ArgChecks.checkNotNull(resultMapper);
        if (!(rawResult instanceof OpCall)) {
            return rawResult;
        }
        OpCall opCall = (OpCall) rawResult;
        ArrayList arrayList = opCall.args;
        String str = opCall.name;
        HashMap hashMap = (HashMap) this.value;
        return (hashMap.containsKey(str) ? (OpHandler) hashMap.get(str) : (OpHandler) this.extra).evaluate(str, resultMapper, arrayList);
    }

    /**
     * A session id of 0 means the bundle carries no session, and FALSE is returned.
     */
    @Override
    public Object updateSessionState() {
        PackSessionStore store = (PackSessionStore) this.value;
        Bundle bundle = (Bundle) this.extra;
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        HashMap sessions = store.sessions;
        LazyService service = store.service;
        Integer sessionKey = sessionId;
        boolean containsKey = sessions.containsKey(sessionKey);
        boolean available = true;
        if (containsKey) {
            PackState state = store.getSession(sessionId).state;
            String packName = state.packName;
            int newStatus = bundle.getInt(CursorUtil.packKey("status", packName));
            int oldStatus = state.status;
            // For a stale update the stored status, not the new one, decides which completion
            // callback is repeated. Statuses 4, 5 and 6 end a session here; other stored statuses
            // trigger no callback.
            if (SessionStatus.isStale(oldStatus, newStatus)) {
                PackSessionStore.logger.info("Found stale update for session %s with status %d.", sessionKey, oldStatus);
                int status = state.status;
                if (status == 4) {
                    ((PackService) service.get()).onStaleCompleted(sessionId, packName);
                } else if (status == 5) {
                    ((PackService) service.get()).onStaleFailed(sessionId);
                } else if (status == 6) {
                    ((PackService) service.get()).onStaleCanceled(Arrays.asList(new String[]{packName}));
                }
            } else {
                state.status = newStatus;
                // For a status that does not end the session, chunks are marked available where
                // their intent carries data. Chunks already available are never reset to false.
                if (newStatus != 5 && newStatus != 6 && newStatus != 4) {
                    ArrayList slices = state.slices;
                    int size = slices.size();
                    int i = 0;
                    while (i < size) {
                        Object o = slices.get(i);
                        i++;
                        SliceState slice = (SliceState) o;
                        List intents = bundle.getParcelableArrayList(CursorUtil.sliceKey("chunk_intents", packName, slice.sliceId));
                        if (intents != null) {
                            for (int j = 0; j < intents.size(); j++) {
                                // Intent index j addresses the slice's chunk list directly, so
                                // that list must be at least as long as the intent list.
                                if (intents.get(j) != null
                                        && ((Intent) intents.get(j)).getData() != null) {
                                    ((ChunkState) slice.chunks.get(j)).available = true;
                                }
                            }
                        }
                    }
                } else {
                    // An ending status schedules session work and notifies the listener.
                    store.submit(new SessionTask(store, sessionId, (byte) 11));
                    store.stateListener.onPackStateChanged(packName);
                }
            }
        } else {
            List packNames = bundle.getStringArrayList("pack_names");
            // A new session must name at least one pack, and only the first is used.
            if (packNames == null || packNames.isEmpty()) {
                throw new PackException("Session without pack received.");
            }
            String packName = (String) packNames.get(0);
            long version = bundle.getLong(CursorUtil.packKey("pack_version", packName));
            String versionTag = bundle.getString(CursorUtil.packKey("pack_version_tag", packName), "");
            int status = bundle.getInt(CursorUtil.packKey("status", packName));
            long totalBytes = bundle.getLong(CursorUtil.packKey("total_bytes_to_download", packName));
            List sliceIds = bundle.getStringArrayList(CursorUtil.packKey("slice_ids", packName));
            ArrayList slices = new ArrayList<>();
            for (Iterator iterator = (sliceIds == null ? Collections.EMPTY_LIST : sliceIds).iterator(); iterator.hasNext();) {
                String sliceId = (String) iterator.next();
                List intents = bundle.getParcelableArrayList(CursorUtil.sliceKey("chunk_intents", packName, sliceId));
                ArrayList chunks = new ArrayList<>();
                if (intents == null) {
                    intents = Collections.EMPTY_LIST;
                }
                // A null intent marks only its own chunk unavailable, because available is reset
                // to true after each chunk.
                for (Intent intent : (List<Intent>) intents) {
                    if (intent == null) {
                        available = false;
                    }
                    ChunkState chunk = new ChunkState();
                    chunk.available = available;
                    chunks.add(chunk);
                    available = true;
                }
                String hash = bundle.getString(CursorUtil.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                long size = bundle.getLong(CursorUtil.sliceKey("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(CursorUtil.sliceKey("patch_format", packName, sliceId), 0);
                SliceState slice;
                // A non-zero patch format takes precedence, and the compression format is then
                // recorded as 0.
                if (patchFormat != 0) {
                    slice = new SliceState(sliceId, hash, size, chunks, 0, patchFormat);
                } else {
                    int compressionFormat = bundle.getInt(CursorUtil.sliceKey("compression_format", packName, sliceId), 0);
                    slice = new SliceState(sliceId, hash, size, chunks, compressionFormat, 0);
                }
                slices.add(slice);
                available = true;
            }
            PackState state = new PackState(packName, version, status, totalBytes, slices, versionTag);
            PackSession session = new PackSession(sessionId, bundle.getInt("app_version_code"), state);
            store.sessions.put(sessionId, session);
        }
        return Boolean.TRUE;
    }

    @Override
    public void scheduleRetry() {
        SplashRunnable splashRunnable = (SplashRunnable) this.value;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The runnable fires after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(splashRunnable, 1000);
    }

    @Override
    public void start() {
        ((BillingCallback) this.value).onError("Failed to connect to google play billing");
    }

    @Override
    public boolean onMatch(CharSequence sequence, int start, int end, GlyphMatch match) {
        // Matches with flag bit 4 get no span, but true is still returned so matching continues.
        if ((match.flags & 4) > 0) {
            return true;
        }
        // The spannable is created on the first match only. An already spannable input is wrapped
        // in place; anything else is copied into a SpannableString.
        if (this.value == null) {
            this.value = new SpannableHolder(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        GlyphSpan span = new GlyphSpan(match);
        ((SpannableHolder) this.value).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public void onRangeChanged(int start, int end) {
        ((ControllerHolder) this.extra).controller.setEnabled(true);
    }

    @Override
    public void onConnected() {
        BillingConnection connection = (BillingConnection) ((ClientHolder) this.extra).client;
        BillingResponseListener listener = new BillingResponseListener(this, (byte) 10);
        // Billing work runs with a 30 000 ms timeout.
        if (BillingConnection.runAsync(new BillingTask(connection, listener), 30000L,
                new TimeoutTask(connection, listener, (byte) 0), connection.getHandler(),
                connection.getExecutorService()) == null) {
            // When runAsync returns null, the listener is answered at once with the timeout
            // outcome and an empty list, so it is not left waiting.
            BillingOutcome outcome = connection.timeoutOutcome();
            connection.logEvent(25, 9, outcome);
            ResponseCode code = ResponseCodes.DEFAULT;
            listener.onBillingResponse(outcome, EmptyLists.EMPTY);
        }
    }

    @Override
    public Object getResult() {
        // Null when no match ever produced a span.
        return (SpannableHolder) this.value;
    }

    @Override
    public void removeListener(Command command) {
        ListenerRegistry registry = (ListenerRegistry) this.value;
        ResultHolder resultHolder = (ResultHolder) this.extra;
        // Removal shares the registry lock with other access to the listener list.
        synchronized (registry.lock) {
            registry.listeners.remove(resultHolder);
        }
    }

    /**
     * The renderer order in the returned array is fixed: video, audio, secondary, four auxiliary,
     * passive, decoder, 9 in all. handler must be non-null because its Looper is read.
     */
    public PlayerRenderer[] buildRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener,
            RendererListener secondaryListener, RendererListener auxiliaryListener) {
        ArrayList arrayList = new ArrayList();
        Context context = (Context) this.value;
        VideoRendererConfig videoConfig = new VideoRendererConfig(context);
        TaggedWrapper selector = (TaggedWrapper) this.extra;
        videoConfig.selector = selector;
        videoConfig.timeoutMs = 5000;
        videoConfig.eventHandler = handler;
        videoConfig.eventListener = videoListener;
        videoConfig.frameLimit = 50;
        // A config can be built only once; reusing one fails the checkState.
        Preconditions.checkState(!videoConfig.built);
        Handler eventHandler = videoConfig.eventHandler;
        // Event handler and listener must be both set or both null. Since handler is set here, a
        // null videoListener fails this check.
        Preconditions.checkState(eventHandler == null && videoConfig.eventListener == null
                || eventHandler != null && videoConfig.eventListener != null);
        videoConfig.built = true;
        arrayList.add(new VideoOutputRenderer(videoConfig));
        AudioSinkConfig sinkConfig = new AudioSinkConfig(context);
        Preconditions.checkState(!sinkConfig.built);
        sinkConfig.built = true;
        if (sinkConfig.processorChain == null) {
            sinkConfig.processorChain = new ChainHandler(new AudioStage[0]);
        }
        SupportSource supportSource = (SupportSource) sinkConfig.supportSource;
        SupportReceiver sinkReceiver = (SupportReceiver) sinkConfig.receiver;
        // Without a support source one is built from the receiver and factory, filling in
        // defaults. A config that already has a source must not also set a receiver or factory.
        if (supportSource == null) {
            if (sinkReceiver == null) {
                sinkConfig.receiver = new SupportReceiver(context);
            }
            if (sinkConfig.factory == null) {
                sinkConfig.factory = SharedFactory.DEFAULT;
            }
            ResultMapper resultMapper = new ResultMapper(context);
            AudioSupport support = context != null ? null : (AudioSupport) sinkConfig.support;
            Context mapperContext = (Context) resultMapper.context;
            if (mapperContext == null) {
                resultMapper.support = support;
            }
            SupportReceiver receiver = (SupportReceiver) (resultMapper.receiver = (SupportReceiver) sinkConfig.receiver);
            resultMapper.factory = (SharedFactory) sinkConfig.factory;
            if (receiver == null) {
                resultMapper.receiver = new SupportReceiver(mapperContext);
            }
            sinkConfig.supportSource = new SupportSource(resultMapper);
        } else {
            Preconditions.checkState(sinkReceiver == null);
            Preconditions.checkState(sinkConfig.factory == null);
            Preconditions.checkState(true);
        }
        AudioOutput audioOutput = new AudioOutput(sinkConfig);
        arrayList.add(new AudioOutputRenderer((Context) this.value, selector, handler, audioListener, audioOutput));
        arrayList.add(new SecondaryRenderer(secondaryListener, handler.getLooper()));
        Looper looper = handler.getLooper();
        for (int i2 = 0; i2 < 4; i2++) {
            arrayList.add(new AuxiliaryRenderer(auxiliaryListener, looper));
        }
        arrayList.add(new PassiveRenderer());
        arrayList.add(new DecoderRenderer(new DecoderFactory(context, (byte) 1)));
        return (PlayerRenderer[]) arrayList.toArray(new PlayerRenderer[0]);
    }

    @Override
    public void onResponse(ApiResponse response) {
        ChainHandler handler = (ChainHandler) this.value;
        PaymentSession session = (PaymentSession) this.extra;
        // A failed response only shows its message. No analytics event is logged and the session
        // is left unchanged.
        if (!response.success) {
            handler.showError((String) response.message);
            return;
        }
        String coupon = session.coupon;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppController.getContext());
        Bundle bundle = new Bundle();
        Pair pair = PricingInfo.currentPrice();
        bundle.putString("currency", (String) pair.first);
        bundle.putDouble("value", (Double) pair.second);
        bundle.putString("coupon", coupon);
        bundle.putString("payment_type", "online");
        AnalyticsClient client = instance.a;
        // The payment-info event records the current price pair, the coupon and an "online"
        // payment type.
        client.enqueue(new LogEventTask(client, null, "add_payment_info", bundle, false));
        Map map = (Map) ((Map) response.body).get("data");
        // The response must carry a data map with a url; a missing one throws
        // NullPointerException.
        session.url = map.get("url").toString();
        map.get("transaction_id").toString();
        session.message = "You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.";
        handler.showMessage("You will be redirected to a secured payment portal on browser to complete the payment. \r\n\r\nAfter a successful payment this app will automatically activate itself. Also, you will receive your activation key via SMS and email.");
    }

    @Override
    public String toString() {
        switch (type) {
            case 22:
                return "Bounds{lower=" + (EdgeInsets) value + " upper=" + (EdgeInsets) extra + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Encoders are looked up by the exact runtime class, so a subclass needs its own entry. A
     * class with no entry throws EncodeException.
     */
    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap hashMap = (HashMap) this.value;
        tp1 encoderContext = new tp1(byteArrayOutputStream, hashMap, (HashMap) this.extra);
        ValueEncoder valueEncoder = (TypeEncoder) hashMap.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, encoderContext);
            return;
        }
        StringBuilder sb = new StringBuilder("No encoder for ");
        sb.append(obj.getClass());
        throw new EncodeException(sb.toString());
    }

    /**
     * The trigger goes back on the pending list before any retry decision, so it is not lost. The
     * delay in seconds doubles after each failure (1, 2, 4, 8…).
     */
    @Override
    public void onFailure(Throwable e) {
        TriggerRegistrar registrar = (TriggerRegistrar) this.extra;
        registrar.checkOnWorker();
        MeasurementService service = (MeasurementService) registrar.service;
        registrar.registering = false;
        registrar.pendingTriggers().add((TriggerUri) this.value);
        int retryLimit = (Integer) MeasurementFlags.maxTriggerRetries.get(null);
        // Past the flag limit the count resets to 1 and no retry is scheduled. With a limit of 10,
        // retries wait 1, 2, 4 and 8 s, then the count reaches 16 and retrying stops.
        if (registrar.retryCount > retryLimit) {
            registrar.retryCount = 1;
            MeasurementLog log = service.log;
            MeasurementService.checkLogReady(log);
            log.warnings.logPair("registerTriggerAsync failed. May try later. App ID, throwable",
                    MeasurementLog.wrap(service.getIdentity().getAppId()), MeasurementLog.wrap(e.toString()));
            return;
        }
        MeasurementLog log = service.log;
        MeasurementService.checkLogReady(log);
        log.warnings.logTriple(MeasurementLog.wrap(service.getIdentity().getAppId()),
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                MeasurementLog.wrap(String.valueOf(registrar.retryCount)), MeasurementLog.wrap(e.toString()));
        int delaySeconds = registrar.retryCount;
        DelayedTask retryTask = registrar.retryTask;
        // One retry task is created lazily and reused for every later retry.
        if (retryTask == null) {
            retryTask = new DelayedTask(registrar, service, (byte) 1, false);
            registrar.retryTask = retryTask;
        }
        retryTask.schedule(delaySeconds * 1000L);
        int current = registrar.retryCount;
        registrar.retryCount = current + current;
    }

    /**
     * Stores this trigger's timestamp per source, replacing any earlier one, then persists the
     * whole table.
     */
    @Override
    public void onSuccess(Object o) {
        TriggerRegistrar registrar = (TriggerRegistrar) this.extra;
        registrar.checkOnWorker();
        MeasurementService service = (MeasurementService) registrar.service;
        MeasurementPrefs prefs = service.prefs;
        MeasurementService.checkPrefsReady(prefs);
        SparseArray array = prefs.triggerTimestamps();
        TriggerUri trigger = (TriggerUri) this.value;
        array.put(trigger.source, trigger.timestamp);
        MeasurementPrefs storePrefs = service.prefs;
        MeasurementService.checkPrefsReady(storePrefs);
        int[] sources = new int[array.size()];
        long[] timestamps = new long[array.size()];
        // SparseArray keeps its keys in ascending order, so the two saved arrays are parallel and
        // sorted by source.
        for (int i = 0; i < array.size(); i++) {
            sources[i] = array.keyAt(i);
            timestamps[i] = (Long) array.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        storePrefs.triggerStore.save(bundle);
        registrar.registering = false;
        // Success resets the backoff, so the next failure starts again at a 1 s delay.
        registrar.retryCount = 1;
        MeasurementLog log = service.log;
        MeasurementService.checkLogReady(log);
        log.verbose.logSingle(trigger.uri, "Successfully registered trigger URI");
        registrar.registerNext();
    }
}
