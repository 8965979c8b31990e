/*
 * Acts as a multi-role object whose role is chosen by the byte type, with the four untyped slots
 * primary, index, cache and pending holding different things in each role. In role 4, a server
 * response for a download import is handled: every file name is checked, then a lone file is
 * fetched on a background executor, while other counts go to a batch task. With type 4 excluded,
 * onResponse dismisses a dialog and stores an uploaded bitmap as a PNG under image/, then posts
 * its media link and a caption to a tutor window. It also offers a lazily created shared instance,
 * a locked snapshot of a list and permission checks cached after their first call.
 */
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

public final class FragmentRegistry implements ResponseHandler {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static FragmentRegistry instance;

    /**
     * Fixed at construction; onResponse branches on it, so it decides how the slots are read.
     */
    public final byte type;
    public Object primary;
    public Object index;
    public Object cache;
    public Object pending;
    // Purchase role: the screen buying, the billing wrapper, the PurchaseCallback told of the
    // outcome and the product type asked for.
    public Object activity;
    public Object billingWrapper;
    public Object callback;
    public Object productType;

    /** In the script role: the interpreter that evaluates the arguments of a call. */
    public Object interpreter;

    /**
     * Type 17 leaves every slot null; any other type gives pending an empty ArrayDeque and nulls
     * the rest.
     */
    public FragmentRegistry(byte b) {
        this.type = b;
        switch (b) {
            case 17: {
                return;
            }
            default: {
                this.primary = null;
                this.index = null;
                this.cache = null;
                this.pending = new ArrayDeque();
                return;
            }
        }
    }

    /**
     * Role 4 wiring: index holds the context, cache the request, primary a string passed through
     * to every import report, and pending the notification handed to batch downloads.
     */
    public FragmentRegistry(Context context, DownloadRequest downloadRequest, String str, StatusNotification statusNotification) {
        this.type = 4;
        this.index = context;
        this.cache = downloadRequest;
        this.primary = str;
        this.pending = statusNotification;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FragmentRegistry getInstance() {
        FragmentRegistry registry = instance;
        if (registry == null) {
            registry = new FragmentRegistry((byte) 0);
            instance = registry;
        }
        return registry;
    }

    /**
     * The copy is taken under the list's own lock, so callers can iterate it while other threads
     * change the original; an empty list returns the shared immutable empty list without locking.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (((ArrayList) this.primary)) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * The check runs once and its Boolean is kept in cache; the debug-level message (level 3) is
     * logged on every call while the permission is missing.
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

    /**
     * Same as the network check, but the result is cached in index.
     */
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

    @Override
    public final void onResponse(ServerResponse response) {
        switch (this.type) {
            case 4: {
                String str = (String) this.primary;
                Context context = (Context) this.index;
                DownloadRequest downloadRequest = (DownloadRequest) this.cache;
                boolean z = response.success;
                if (z) {
                    Map map = (Map) response.payload;
                    String content_path = ((Map) map.get("data")).get("content_path").toString();
                    // Every name is checked before any download starts, so a single name with a
                    // ".." segment aborts the whole import with one failure report.
                    for (Object key : downloadRequest.files.keySet()) {
                        if (!isRelativeInside((String) key)) {
                            DownloadManager.reportImport(context, new ImportedMaterial("Invalid file name: " + key, false), downloadRequest.callback, str);
                            return;
                        }
                    }
                    int size = downloadRequest.files.size();
                    // Exactly one file is downloaded directly; zero or several files take the
                    // batch path below.
                    if (size == 1) {
                        String str2 = (String) downloadRequest.files.keySet().iterator().next();
                        String value = (String) downloadRequest.files.get(str2);
                        ResultDispatcher resultDispatcher = downloadRequest.progressListener;
                        if (resultDispatcher != null) {
                            // The listener, when present, is told 0 before the transfer begins.
                            resultDispatcher.accept(0.0d);
                        }
                        File file = new File(downloadRequest.destination, str2);
                        // Missing parent directories are created so the download can write its
                        // target path.
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        // The remote path is the content path plus the name with backslashes made
                        // forward slashes, e.g. "files/" and "sub\a.txt" give "files/sub/a.txt".
                        String str3 = content_path + str2.replace("\\", "/");
                        String path = file.getPath();
                        ResultDispatcher listener = downloadRequest.progressListener;
                        TaskCallback taskCallback = new TaskCallback(downloadRequest, context, str, (byte) 1);
                        BackgroundExecutor.INSTANCE.execute(new DownloadTask(str3, taskCallback, listener, path));
                        return;
                    }
                    StatusNotification importingMessage = (StatusNotification) this.pending;
                    // The batch task gets the file count and content path, and the consumer
                    // reports the outcome.
                    AsyncRunner.run(new BatchDownloadTask(downloadRequest, importingMessage, size, content_path), new ImportResultConsumer(context, downloadRequest, str));
                    return;
                }
                // On failure the server's message is reported as an unsuccessful import.
                DownloadManager.reportImport(context, new ImportedMaterial((String) response.message, false), downloadRequest.callback, str);
                return;
            }
            default: {
                // The dialog is dismissed before success is checked, so it closes on every
                // outcome.
                TutorWindow tutorWindow = (TutorWindow) ((SubjectPickListener) this.pending).view;
                ((BaseDialog) this.index).dismiss();
                boolean z2 = response.success;
                if (!z2) {
                    UiUtils.showMessageDialog(tutorWindow.activity, (String) response.message, "Upload File", "", null, "Close");
                    return;
                }
                // The stored name comes from data.filename in the payload and is rejected if it
                // has a ".." segment.
                String obj = ((Map) ((Map) response.payload).get("data")).get("filename").toString();
                if (!isRelativeInside(obj)) {
                    UiUtils.showMessageDialog(tutorWindow.activity, "Invalid file name: " + obj, "Upload File", "", null, "Close");
                    return;
                }
                Bitmap image = (Bitmap) this.cache;
                Pattern pattern = MediaResources.CUSTOM_URL_PATTERN;
                // The bitmap is encoded as PNG and written at image/<name>, with the image
                // directory created first if missing.
                String imagePath = StringUtil.join("image/", obj);
                File file2 = AssetReader2.getDirectory("image");
                ByteArrayInputStream png = MediaResources.toPngStream(image);
                if (!file2.exists()) file2.mkdir();
                AssetReader2.write(png, imagePath);
                // Two messages are posted in order: the media link to the saved image, then the
                // caption held in primary.
                ArrayList arrayList = new ArrayList();
                arrayList.add("media://image/" + obj);
                arrayList.add((String) this.primary);
                tutorWindow.addUserMessages(arrayList);
                return;
            }
        }
    }

    /**
     * Splits on both / and \ and returns false for null or any segment that is exactly "..":
     * "a/../b" fails, while "a/b..c" passes.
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
     * Fills the slots in declaration order with a caller-chosen type.
     */
    public FragmentRegistry(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.primary = obj;
        this.index = obj2;
        this.cache = obj3;
        this.pending = obj4;
    }

    /**
     * Role 13: pending holds the listener whose view is the tutor window, index the dialog, cache
     * the bitmap and primary the caption.
     */
    public FragmentRegistry(SubjectPickListener listener, BaseDialog baseDialog, Bitmap bitmap, String str) {
        this.type = 13;
        this.pending = listener;
        this.index = baseDialog;
        this.cache = bitmap;
        this.primary = str;
    }

    /**
     * Role 3: pending holds the source, primary the string, index the activity and cache the
     * callback.
     */
    public FragmentRegistry(Object source, String str, Activity activity, ResultCallback callback) {
        this.type = 3;
        this.pending = source;
        this.primary = str;
        this.index = activity;
        this.cache = callback;
    }

    /**
     * The action-mode role: primary is the listener the mode's menu items are handed to; true
     * when it handled the click.
     */
    public final boolean onMenuItemClicked(ActionModeWrapper mode, android.view.MenuItem item) {
        return ((android.view.MenuItem.OnMenuItemClickListener) this.primary).onMenuItemClick(item);
    }
}
