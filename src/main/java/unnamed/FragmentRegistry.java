package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * The byte type picks the role an instance plays, and the four Object fields hold different things
 * per role. Each method casts those fields for one role only, so it must be called on an instance
 * built by the matching constructor.
 */
public final class FragmentRegistry implements ResponseListener, CancelCallback, CueParser {
    public static FragmentRegistry instance;

    public final byte type;
    public Object primary;
    public Object index;
    public Object cache;
    public Object pending;

    public FragmentRegistry(byte b) {
        this.type = b;
        switch (b) {
            case 6: {
                this.primary = new PoolHolder((byte) 6, 10);
                this.index = new ContextOptions(0);
                this.cache = new ArrayList();
                this.pending = new HashSet();
                return;
            }
            case 7: {
                this.primary = new ArrayList();
                this.index = new HashMap();
                this.cache = new HashMap();
                return;
            }
            case 9: {
                this.primary = new ByteArrayBuffer();
                this.index = new ByteArrayBuffer();
                this.cache = new SubtitleBitmapState();
                return;
            }
            case 17: {
                return;
            }
            // Types 0 and any others not listed get only an empty deque in pending. Type 17 leaves
            // all four fields null.
            default: {
                this.primary = null;
                this.index = null;
                this.cache = null;
                this.pending = new ArrayDeque();
                return;
            }
        }
    }

    public FragmentRegistry(Typeface typeface, EmojiMetadataTable table) {
        this.type = 8;
        this.pending = typeface;
        this.primary = table;
        this.cache = new EmojiTrieNode(1024);
        // Field 6 is read as a vector: the int stored at the field is a relative offset to the
        // vector start, and the first int there is the element count. An absent field (offset 0)
        // counts as empty.
        int listOffset = table.fieldOffset(6);
        int listSize;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.tablePosition;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            listSize = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            listSize = 0;
        }
        // Two chars per entry, because Character.toChars writes a surrogate pair for code points
        // above the BMP. Entry i is stored at slots 2i and 2i+1.
        this.index = new char[listSize * 2];
        int countOffset = table.fieldOffset(6);
        int count;
        if (countOffset != 0) {
            int vectorPosition = countOffset + table.tablePosition;
            int vectorStart = ((ByteBuffer) table.buffer).getInt(vectorPosition) + vectorPosition;
            count = ((ByteBuffer) table.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            EmojiGlyph glyph = new EmojiGlyph(this, i);
            EmojiMetadataEntry entry = glyph.metadataEntry();
            int idOffset = entry.fieldOffset(4);
            Character.toChars(idOffset != 0 ? ((ByteBuffer) entry.buffer).getInt(idOffset + entry.tablePosition) : 0,
                    (char[]) this.index, i * 2);
            EmojiMetadataEntry lengthEntry = glyph.metadataEntry();
            int codepointsOffset = lengthEntry.fieldOffset(16);
            int codepointsLength;
            if (codepointsOffset != 0) {
                int vectorPosition = codepointsOffset + lengthEntry.tablePosition;
                int vectorStart = ((ByteBuffer) lengthEntry.buffer).getInt(vectorPosition) + vectorPosition;
                codepointsLength = ((ByteBuffer) lengthEntry.buffer).getInt(vectorStart);
            } else {
                codepointsLength = 0;
            }
            // Every entry needs at least one code point. Zero would make the trie insert below use
            // an end index of -1.
            if (codepointsLength <= 0) {
                Checks.fail("invalid metadata codepoint length");
                throw null;
            }
            EmojiTrieNode trie = (EmojiTrieNode) this.cache;
            EmojiMetadataEntry endEntry = glyph.metadataEntry();
            int endOffset = endEntry.fieldOffset(16);
            int endLength;
            if (endOffset != 0) {
                int vectorPosition = endOffset + endEntry.tablePosition;
                int vectorStart = ((ByteBuffer) endEntry.buffer).getInt(vectorPosition) + vectorPosition;
                endLength = ((ByteBuffer) endEntry.buffer).getInt(vectorStart);
            } else {
                endLength = 0;
            }
            // The glyph is inserted over code point positions 0 through length - 1. For example, a
            // 3-code-point sequence covers positions 0, 1 and 2.
            trie.put(glyph, 0, endLength - 1);
        }
    }

    public FragmentRegistry(Context context, DownloadRequest downloadRequest, String str, StatusNotification statusNotification) {
        this.type = 4;
        this.index = context;
        this.cache = downloadRequest;
        this.primary = str;
        this.pending = statusNotification;
    }

    public FragmentRegistry(ContentOwner owner) {
        this.type = 1;
        this.primary = owner;
        this.index = null;
        this.cache = Timeline2.DEFAULT;
        this.pending = null;
    }

    public FragmentRegistry(ExecutorService service) {
        this.type = 15;
        this.cache = new Handler(Looper.getMainLooper());
        this.pending = new MainThreadPoster(this, (byte) 2);
        Releaser releaser = new Releaser(service);
        this.primary = releaser;
        this.index = UiUtils.wrapExecutor(releaser);
    }

    public FragmentRegistry(TaskScope scope, FailureHandler failureHandler, ElementConsumer consumer) {
        this.type = 10;
        this.primary = scope;
        this.index = consumer;
        this.cache = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        this.pending = new AtomicCounter((byte) 5);
        JobHandle job = (JobHandle) scope.context().get(JobKey.KEY);
        if (job != null) {
            CompletionCallback callback = new CompletionCallback(failureHandler, this, (byte) 1);
            job.onCompletion(true, new CompletionHandler(callback));
        }
    }

    public FragmentRegistry(FragmentRegistry parent, TypedHolder2 evaluator) {
        this.type = 16;
        this.cache = new HashMap();
        this.pending = new HashMap();
        this.primary = parent;
        this.index = evaluator;
    }

    /**
     * Lazily creates the shared type-0 registry under the class lock. The field is public, so it
     * can also be replaced directly without this lock.
     */
    public static synchronized FragmentRegistry getInstance() {
        FragmentRegistry registry = instance;
        if (registry == null) {
            registry = new FragmentRegistry((byte) 0);
            instance = registry;
        }
        return registry;
    }

    public final void makeActive(FragmentEntry entry) {
        BaseFragment baseFragment = entry.fragment;
        String who = baseFragment.who;
        HashMap hashMap = (HashMap) this.index;
        // Only the first entry per who is kept; a second makeActive for the same who is ignored.
        if (hashMap.get(who) != null) {
            return;
        }
        hashMap.put(baseFragment.who, entry);
        if (FlagHolder.isLoggable(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + baseFragment);
        }
    }

    public final void makeInactive(FragmentEntry entry) {
        BaseFragment baseFragment = entry.fragment;
        if (baseFragment.retained) {
            ((RetainedFragments) this.pending).removeRetained(baseFragment);
        }
        // The key is kept with a null value rather than removed. Readers of the active map must
        // therefore skip null entries.
        if ((FragmentEntry) ((HashMap) this.index).put(baseFragment.who, null) != null && FlagHolder.isLoggable(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + baseFragment);
        }
    }

    /**
     * The duplicate check runs outside the lock and only the add runs inside it. Adding the same
     * fragment twice goes to illegalState instead.
     */
    public final void addFragment(BaseFragment baseFragment) {
        if (!((ArrayList) this.primary).contains(baseFragment)) {
            synchronized (((ArrayList) this.primary)) {
                ((ArrayList) this.primary).add(baseFragment);
            }
            baseFragment.added = true;
            return;
        }
        StateErrors.illegalState(baseFragment, "Fragment already added: ");
    }

    /**
     * Depth-first topological sort. arrayList collects finished nodes with dependencies before
     * their dependents, and hashSet holds the nodes on the current path. For example, A→B→C yields
     * [C, B, A], while A→B→A throws.
     */
    public final void visitDependencies(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already finished are skipped, so shared dependencies are emitted once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((ContextOptions) this.index).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i2 = 0; i2 < size; i2++) {
                visitDependencies(arrayList2.get(i2), arrayList, hashSet);
            }
        }
        // Leaving the path before appending lets other branches reach this node without a false
        // cycle report.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final void execute(Runnable runnable) {
        ((Releaser) this.primary).execute(runnable);
    }

    public final BaseFragment findActiveFragment(String str) {
        FragmentEntry entry = (FragmentEntry) ((HashMap) this.index).get(str);
        if (entry != null) {
            return entry.fragment;
        }
        return null;
    }

    /**
     * Searches the active fragments and then, depth first, each fragment's child manager. Returns
     * null when nothing matches.
     */
    public final BaseFragment findFragmentByWho(String str) {
        HashMap hashMap = (HashMap) this.index;
        for (FragmentEntry entry : (Collection<FragmentEntry>) hashMap.values()) {
            if (entry != null) {
                BaseFragment baseFragment = entry.fragment;
                if (!str.equals(baseFragment.who)) {
                    baseFragment = baseFragment.childManager.store.findFragmentByWho(str);
                }
                if (baseFragment != null) {
                    return baseFragment;
                }
            }
        }
        return null;
    }

    /**
     * Wrappers are matched by identity, so the same mode always gets the same wrapper. Entries are
     * only added here, never removed.
     */
    public final ActionModeWrapper getActionModeWrapper(ActionModeBase mode) {
        ArrayList arrayList = (ArrayList) this.cache;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) arrayList.get(i2);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.index, mode);
        arrayList.add(newWrapper);
        return newWrapper;
    }

    public final ArrayList getActiveEntries() {
        ArrayList arrayList = new ArrayList();
        for (FragmentEntry entry : (Collection<FragmentEntry>) ((HashMap) this.index).values()) {
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }

    /**
     * Unlike getActiveEntries, null entries are kept as null slots.
     */
    public final ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentEntry entry : (Collection<FragmentEntry>) ((HashMap) this.index).values()) {
            if (entry != null) {
                arrayList.add(entry.fragment);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    public final List getAddedFragments() {
        // The shared immutable empty list is returned when nothing is added. Otherwise callers get
        // a copy taken under the list's lock.
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.primary)) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * Reads i2 bytes of bArr starting at offset size, splits them into sections, and passes one
     * Cue holding every bitmap completed in this call.
     */
    @Override
    public final void parse(byte[] bArr, int size, int i2, ParseOptions options, ValueConsumer valueConsumer) {
        SubtitleBitmapState state = (SubtitleBitmapState) this.cache;
        int[] palette = state.palette;
        ByteArrayBuffer pixels = state.bitmapData;
        ByteArrayBuffer buffer = (ByteArrayBuffer) this.index;
        ByteArrayBuffer chunk = (ByteArrayBuffer) this.primary;
        chunk.resetTo(bArr, size + i2);
        chunk.setPosition(size);
        // The Inflater is created on first use and reused on later calls.
        Inflater inflater = (Inflater) this.pending;
        if (inflater == null) {
            inflater = new Inflater();
            this.pending = inflater;
        }
        String tag = EmptyBytes.TAG;
        if (chunk.bytesLeft() > 0 && chunk.peekUnsignedByte() == 120 && EmptyBytes.inflate(chunk, buffer, inflater)) {
            chunk.resetTo(buffer.data, buffer.limit);
        }
        // State is cleared up front so nothing from a previous call can finish a bitmap here.
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        pixels.reset(0);
        state.paletteReady = false;
        ArrayList cues = new ArrayList<>();

        // Each section starts with a 1-byte type and a 2-byte length, so fewer than 3 bytes left
        // ends parsing.
        while (chunk.bytesLeft() >= 3) {
            int top = chunk.limit;
            int sectionType = chunk.readUnsignedByte();
            int length = chunk.readUnsignedShort();
            int sectionEnd = chunk.position + length;
            CueItem cue;
            // A section that claims more bytes than remain ends the loop by moving to the limit.
            if (sectionEnd > top) {
                chunk.setPosition(top);
                cue = null;
            } else {
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            // Two leading bytes, then 5-byte palette entries. For example, length
                            // 12 gives 12 / 5 = 2 entries. The whole palette is zeroed first, so
                            // unlisted indices become transparent black.
                            if (length % 5 == 2) {
                                chunk.skipBytes(2);
                                Arrays.fill(palette, 0);
                                int entries = length / 5;
                                for (int i3 = 0; i3 < entries; i3++) {
                                    int entryIndex = chunk.readUnsignedByte();
                                    int luma = chunk.readUnsignedByte();
                                    int chromaRed = chunk.readUnsignedByte();
                                    int chromaBlue = chunk.readUnsignedByte();
                                    int alpha = chunk.readUnsignedByte();
                                    double d = luma;
                                    double d2 = chromaRed - 128;
                                    double d3 = chromaBlue - 128;
                                    // YCbCr to ARGB using the standard 1.402 / 0.34414 / 0.71414 /
                                    // 1.772 coefficients. Each channel is clamped to 0..255 and
                                    // alpha is taken as stored.
                                    palette[entryIndex] = (EmptyBytes.clamp((int) ((1.402d * d2) + d), 0, 255) << 16) | (alpha << 24) | (EmptyBytes.clamp((int) ((d - (0.34414d * d3)) - (d2 * 0.71414d)), 0, 255) << 8) | EmptyBytes.clamp((int) ((d3 * 1.772d) + d), 0, 255);
                                }
                                state.paletteReady = true;
                            }
                            break;
                        case 21:
                            if (length >= 4) {
                                chunk.skipBytes(3);
                                int i4 = length - 4;
                                // When the flag byte's top bit is set, a 24-bit total length and
                                // the width and height follow. The pixel buffer is sized to total
                                // - 4, and 7 more header bytes leave length - 11 data bytes.
                                if ((128 & chunk.readUnsignedByte()) != 0) {
                                    if (i4 < 7) {
                                        break;
                                    }
                                    int totalLength = chunk.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    state.bitmapWidth = chunk.readUnsignedShort();
                                    state.bitmapHeight = chunk.readUnsignedShort();
                                    pixels.reset(totalLength - 4);
                                    i4 = length - 11;
                                }
                                int i5 = pixels.position;
                                int i6 = pixels.limit;
                                // Data is copied only up to the buffer limit, so pixel data may
                                // arrive across several sections.
                                if (i5 < i6 && i4 > 0) {
                                    int min = Math.min(i4, i6 - i5);
                                    chunk.readBytes(pixels.data, i5, min);
                                    pixels.setPosition(i5 + min);
                                }
                            }
                            break;
                        case 22:
                            // Reads plane size, skips 11 bytes, then reads the bitmap position.
                            // Shorter sections are ignored.
                            if (length >= 19) {
                                state.planeWidth = chunk.readUnsignedShort();
                                state.planeHeight = chunk.readUnsignedShort();
                                chunk.skipBytes(11);
                                state.bitmapX = chunk.readUnsignedShort();
                                state.bitmapY = chunk.readUnsignedShort();
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int pixelsLimit;
                    // A bitmap is built only when sizes, a palette and a completely filled pixel
                    // buffer are all present.
                    if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0 && (pixelsLimit = pixels.limit) != 0 && pixels.position == pixelsLimit && state.paletteReady) {
                        pixels.setPosition(0);
                        int i7 = state.bitmapWidth * state.bitmapHeight;
                        int[] iArr = new int[i7];
                        int i8 = 0;
                        while (i8 < i7) {
                            int colorIndex = pixels.readUnsignedByte();
                            int next;
                            // A nonzero byte is one pixel of that palette index. A zero byte
                            // introduces a run code, and a zero run code writes nothing.
                            if (colorIndex != 0) {
                                next = i8 + 1;
                                iArr[i8] = palette[colorIndex];
                            } else {
                                int flags = pixels.readUnsignedByte();
                                if (flags == 0) {
                                    continue;
                                }
                                // Bit 64 makes the run length 14 bits. For example, flags 0x41
                                // followed by 0x10 gives (1 << 8) | 16 = 272. Bit 128 means an
                                // explicit palette index follows; otherwise the run uses
                                // palette[0].
                                int runLength = (flags & 64) == 0 ? flags & 63 : ((flags & 63) << 8) | pixels.readUnsignedByte();
                                int color = (flags & 128) == 0 ? palette[0] : palette[pixels.readUnsignedByte()];
                                next = runLength + i8;
                                Arrays.fill(iArr, i8, next, color);
                            }
                            i8 = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(iArr, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = state.bitmapX;
                        float planeWidth = state.planeWidth;
                        float bitmapY = state.bitmapY;
                        float planeHeight = state.planeHeight;
                        // Position and size are fractions of the plane. For example, bitmapX 480
                        // on a plane width of 1920 gives 0.25.
                        float widthRatio = state.bitmapWidth / planeWidth;
                        float heightRatio = state.bitmapHeight / planeHeight;
                        cue = new CueItem(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, widthRatio, heightRatio, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
                    } else {
                        cue = null;
                    }
                    // State is cleared after every 128 section, so each bitmap needs its own
                    // palette, size and pixel sections.
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    pixels.reset(0);
                    state.paletteReady = false;
                }
                // The position always moves to the declared section end, however many bytes the
                // handler consumed.
                chunk.setPosition(sectionEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // A Cue is passed even when no bitmap was completed, with an empty list.
        valueConsumer.accept(new Cue(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * The permission result is cached in cache on the first call. The debug log repeats on every
     * call while the permission is denied.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (((Boolean) this.cache) == null) {
            this.cache = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.cache).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.cache).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        Boolean bool = (Boolean) this.index;
        if (bool == null) {
            bool = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
            this.index = bool;
        }
        if (!bool.booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.index).booleanValue();
    }

    /**
     * The view's animation is cleared before the transition ends and before completion is
     * signalled.
     */
    @Override
    public void onCancel() {
        View view = (View) this.primary;
        view.clearAnimation();
        ((ViewGroup) this.index).endViewTransition(view);
        ((EffectCompletion) this.cache).complete();
        if (FlagHolder.isLoggable(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((TransitionOperation) this.pending) + " has been cancelled.");
        }
    }

    public final boolean onActionItemClicked(ActionModeBase mode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapper((Context) this.index, (InternalMenuItem) menuItem));
    }

    public final boolean onCreateActionMode(ActionModeBase mode, MenuBuilder2 menuBuilder2) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        // Each MenuBuilder2 keeps one MenuWrapper, so the callback sees the same Menu object every
        // time.
        ContextOptions contextOptions = (ContextOptions) this.pending;
        Menu menu = (Menu) contextOptions.get(menuBuilder2);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.index, menuBuilder2);
            contextOptions.put(menuBuilder2, menu);
        }
        return callback.onCreateActionMode(wrapper, menu);
    }

    @Override
    public final void onResultReceived(ServerResponse response) {
        switch (this.type) {
            // Every file key is checked before any download starts. One bad name reports a failure
            // and nothing is fetched.
            case 4: {
                String str = (String) this.primary;
                Context context = (Context) this.index;
                DownloadRequest downloadRequest = (DownloadRequest) this.cache;
                boolean z = response.success;
                if (z) {
                    Map map = (Map) response.payload;
                    String content_path = ((Map) map.get("data")).get("content_path").toString();
                    for (Object key : downloadRequest.files.keySet()) {
                        if (!isRelativeInside((String) key)) {
                            DownloadManager.reportImport(context, new ImportedMaterial("Invalid file name: " + key, false), downloadRequest.callback, str);
                            return;
                        }
                    }
                    int size = downloadRequest.files.size();
                    // A single file is downloaded directly, with progress 0 reported first. More
                    // files go to a batch task instead.
                    if (size == 1) {
                        String str2 = (String) downloadRequest.files.keySet().iterator().next();
                        String value = (String) downloadRequest.files.get(str2);
                        ResultDispatcher resultDispatcher = downloadRequest.progressListener;
                        if (resultDispatcher != null) {
                            resultDispatcher.accept(0.0d);
                        }
                        File file = new File(downloadRequest.destination, str2);
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        // Backslashes become slashes. For example, "a\\b.png" becomes content_path
                        // + "a/b.png".
                        String str3 = content_path + str2.replace("\\", "/");
                        String path = file.getPath();
                        ResultDispatcher listener = downloadRequest.progressListener;
                        TaskCallback taskCallback = new TaskCallback(downloadRequest, context, str, (byte) 1);
                        BackgroundExecutor.INSTANCE.execute(new DownloadTask(str3, taskCallback, listener, path));
                        return;
                    }
                    StatusNotification importingMessage = (StatusNotification) this.pending;
                    AsyncRunner.run(new BatchDownloadTask(downloadRequest, importingMessage, size, content_path), new ImportResultConsumer(context, downloadRequest, str));
                    return;
                }
                DownloadManager.reportImport(context, new ImportedMaterial((String) response.message, false), downloadRequest.callback, str);
                return;
            }
            // Every type other than 4 ends up here. The dialog is dismissed before either the
            // error or the success path runs.
            default: {
                TutorWindow tutorWindow = (TutorWindow) ((SubjectPickListener) this.pending).view;
                ((BaseDialog) this.index).dismiss();
                boolean z2 = response.success;
                if (!z2) {
                    UiUtils.showMessageDialog(tutorWindow.activity, (String) response.message, "Upload File", "", null, "Close");
                    return;
                }
                String obj = ((Map) ((Map) response.payload).get("data")).get("filename").toString();
                if (!isRelativeInside(obj)) {
                    UiUtils.showMessageDialog(tutorWindow.activity, "Invalid file name: " + obj, "Upload File", "", null, "Close");
                    return;
                }
                Bitmap image = (Bitmap) this.cache;
                Pattern pattern = MediaResources.CUSTOM_URL_PATTERN;
                String imagePath = StringUtil.join("image/", obj);
                File file2 = AssetReader2.getDirectory("image");
                ByteArrayInputStream png = MediaResources.toPngStream(image);
                if (!file2.exists()) file2.mkdir();
                AssetReader2.write(png, imagePath);
                ArrayList arrayList = new ArrayList();
                arrayList.add("media://image/" + obj);
                arrayList.add((String) this.primary);
                tutorWindow.addUserMessages(arrayList);
                return;
            }
        }
    }

    /**
     * Rejects null and any name with a ".." segment between / or \ separators. For example,
     * "a/../b" fails, while "..a" passes.
     */
    private static boolean isRelativeInside(String name) {
        if (name == null) {
            return false;
        }
        for (String part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns in the nearest scope that already has the name, searching parents only when it is
     * not local. Names present in pending are never changed, and the call returns silently. A null
     * value removes the local binding.
     */
    public final void assign(String str, RawResult value) {
        HashMap hashMap = (HashMap) this.cache;
        if (!hashMap.containsKey(str)) {
            FragmentRegistry parent = (FragmentRegistry) this.primary;
            if (parent != null && parent.hasVariable(str)) {
                parent.assign(str, value);
                return;
            }
        }
        HashMap hashMap2 = (HashMap) this.pending;
        if (hashMap2.containsKey(str)) {
            return;
        }
        if (value == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, value);
        }
    }

    /**
     * Always binds in this scope, unlike assign, except for names held in pending.
     */
    public final void declare(String str, RawResult value) {
        if (((HashMap) this.pending).containsKey(str)) {
            return;
        }
        HashMap hashMap = (HashMap) this.cache;
        if (value == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, value);
        }
    }

    /**
     * The child shares this evaluator and falls back to this scope for lookups.
     */
    public final FragmentRegistry createChild() {
        return new FragmentRegistry(this, (TypedHolder2) this.index);
    }

    public final boolean hasVariable(String str) {
        if (((HashMap) this.cache).containsKey(str)) {
            return true;
        }
        FragmentRegistry parent = (FragmentRegistry) this.primary;
        if (parent != null) {
            return parent.hasVariable(str);
        }
        return false;
    }

    public final RawResult evaluate(RawResult result) {
        return ((TypedHolder2) this.index).evaluate(this, result);
    }

    /**
     * Returns the last statement's result, stopping early at a FlowControlResult. An empty block
     * yields RawResult.EMPTY.
     */
    public final RawResult evaluateAll(StatementBlock block) {
        RawResult result = RawResult.EMPTY;
        Iterator iterator = block.indices();
        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            RawResult evaluated = ((TypedHolder2) this.index).evaluate(this, block.statementAt(intValue));
            boolean stop = evaluated instanceof FlowControlResult;
            result = evaluated;
            if (stop) {
                break;
            }
        }
        return result;
    }

    /**
     * Resolves from the innermost scope outward and throws IllegalArgumentException when no scope
     * defines the name.
     */
    public final RawResult lookup(String str) {
        HashMap hashMap = (HashMap) this.cache;
        if (hashMap.containsKey(str)) {
            return (RawResult) hashMap.get(str);
        }
        FragmentRegistry parent = (FragmentRegistry) this.primary;
        if (parent == null) {
            throw new IllegalArgumentException(str + " is not defined");
        }
        return parent.lookup(str);
    }

    public FragmentRegistry(Context context) {
        this.type = 2;
        // Only the application context is kept. pending gets the fallback only when no context is
        // given.
        this.primary = context != null ? context.getApplicationContext() : null;
        this.cache = PrefsAndRandom.kindThree;
        if (context == null) {
            this.pending = ContextFallback.DEFAULT;
        }
    }

    public FragmentRegistry(Context context, FragmentRegistry registry) {
        this.type = 12;
        // requireNonNull makes construction fail if the application context is null.
        ContextComponent firstComponent = new ContextComponent(Objects.requireNonNull(context.getApplicationContext()), registry, (byte) 0);
        ContextComponent secondComponent = new ContextComponent(Objects.requireNonNull(context.getApplicationContext()), registry, (byte) 1);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        String str = ContextServiceTags.TAG;
        ContextService service = new ContextService(applicationContext, registry);
        ContextComponent thirdComponent = new ContextComponent(Objects.requireNonNull(context.getApplicationContext()), registry, (byte) 2);
        this.primary = firstComponent;
        this.index = secondComponent;
        this.cache = service;
        this.pending = thirdComponent;
    }

    /**
     * General constructor: the caller chooses the type, and with it what each field means.
     */
    public FragmentRegistry(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.primary = obj;
        this.index = obj2;
        this.cache = obj3;
        this.pending = obj4;
    }

    public FragmentRegistry(Context context, ActionMode.Callback callback) {
        this.type = 11;
        this.index = context;
        this.primary = callback;
        this.cache = new ArrayList();
        this.pending = new ContextOptions(0);
    }

    public FragmentRegistry(SubjectPickListener listener, BaseDialog baseDialog, Bitmap bitmap, String str) {
        this.type = 13;
        this.pending = listener;
        this.index = baseDialog;
        this.cache = bitmap;
        this.primary = str;
    }

    public FragmentRegistry(RequestSource source, String str, Activity activity, ResultCallback callback) {
        this.type = 3;
        this.pending = source;
        this.primary = str;
        this.index = activity;
        this.cache = callback;
    }
}
