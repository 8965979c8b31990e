/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and a
 * byte kind, and every interface method casts the target to the type its role needs. Only
 * construct and onChanged branch on kind; calling a method whose cast does not fit the target
 * throws ClassCastException. The roles cover giving the profile screen a result callback, adapting
 * a Guava async function for ClosingFuture, handling an image-pick result for the cropper,
 * creating objects for Gson, scaling timestamps to sample indexes, refreshing list screens from
 * LiveData, passing IME content to an edit text, and applying an account verification response.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaMetadata;
import androidx.activity.result.ActivityResultLauncher;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionParameters;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import com.gallatec.ncee.R;
import com.gallatec.qualera.BookmarkActivity;
import com.gallatec.qualera.NotificationActivity;
import com.gallatec.qualera.ProfileActivity;
import com.gallatec.qualera.ResultHistoryActivity;
import com.qualera.db.BookmarkTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskRouter
implements ResultHandler,
ClosingFuture.AsyncClosingFunction,
ObjectConstructor,
SignatureInfo,
TimestampConverter,
ListenerEvent,
Observer {
    /**
     * kind picks the branch in construct (5 or any other value) and in onChanged (0, 26 or any
     * other value); the remaining methods ignore it.
     */
    public final byte kind;
    public final Object target;

    /**
     * The first argument is not stored, so this constructor leaves the same state as the
     * two-argument one.
     */
    public TaskRouter(Object chunkTarget, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
	public ActivityResultLauncher handleProfile(ResultDispatcher updateCallback) {
        NavigableActivity baseActivity = (ProfileActivity)this.target;
        int flags = ProfileActivity.DEFAULT_FLAGS;
		// The dispatcher is stored on the activity before its existing launcher is returned, so it
		// is already in place when that launcher is used.
		baseActivity.activeCallback = updateCallback;
        return baseActivity.loader;
    }

    @Override
    public ClosingFuture apply(ClosingFuture.DeferredCloser closer, Object obj) throws Exception {
        // withoutCloser wraps the target AsyncFunction into ClosingFuture's closing-function form,
        // so the function itself never sees the closer.
        return ClosingFuture.withoutCloser((AsyncFunction)this.target).apply(closer, obj);
    }

    @Override
    public void onActivityResult(Object object) {
        PickImageRequest request = (PickImageRequest)this.target;
        ActivityResult result = (ActivityResult)object;
        CropImageActivity cropImageActivity = (CropImageActivity)request.owner.activity;
        result.getClass();
        // -1 is Activity.RESULT_OK; any other result code cancels the crop.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Uri uri;
            // A null intent or intent URI falls back to request.cameraUri, and if that is null too
            // the crop is cancelled.
            if (data == null || (uri = data.getData()) == null) {
                uri = request.cameraUri;
            }
            if (uri == null) {
                cropImageActivity.setResultCancel();
                return;
            }
            // The crop view is looked up in the activity's layout.
            CropImageView view = (CropImageView)cropImageActivity.findViewById(com.canhub.cropper.R.id.cropImageView);
            // Without a crop view in the layout the activity stays open and no image is loaded.
            if (view != null) {
                view.setImageUriAsync(uri);
            }
            return;
        }
        cropImageActivity.setResultCancel();
    }

    @Override
	public Object construct() {
        // Kind 5 holds a no-argument Constructor and invokes it. Every other kind holds a Class
        // that UnsafeAllocator instantiates without running a constructor. Failures from either
        // path are wrapped in RuntimeException naming the target.
        switch (this.kind) {
            case 5:
                try {
                    return ((Constructor)this.target).newInstance();
                } catch (Exception exception) {
                    throw new RuntimeException("Failed to invoke constructor " + this.target + " with no args", exception);
                }
            default:
                try {
                    return UnsafeAllocator.INSTANCE.newInstance((Class)this.target);
                } catch (Exception exception) {
                    throw new RuntimeException("Unable to create instance of " + this.target, exception);
                }
        }
    }

    @Override
    public long scaleTimestamp(long timeUs) {
        StreamMetadata metadata = (StreamMetadata)this.target;
        // Converts microseconds to a sample index before passing it to constrainValue with bounds
        // 0 and totalSamples - 1. For example, 1500000 us at 44100 Hz gives 1500000 * 44100 /
        // 1000000 = 66150. Because the product is formed first in a long, precision is kept, but
        // it must fit in a long; integer division truncates, so 10 us at 44100 Hz gives 0.
        return EmptyBytes.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onChanged(Object object) {
        switch (this.kind) {
            // Bookmark screen: rebuilds the subject filter from the new list, then shows every
            // bookmark.
            case 0: {
                BookmarkActivity bookmarkActivity = (BookmarkActivity)this.target;
                List list = (List)object;
                int flags = BookmarkActivity.DEFAULT_FLAGS;
                bookmarkActivity.bookmarks = list;
                if (list.size() > 0) {
                    // Subjects are collected, deduplicated and sorted before All Subjects is
                    // inserted, so that entry always sits at index 0, the position selected below.
                    bookmarkActivity.subjects = new ArrayList();
                    for (BookmarkTable table : (List<BookmarkTable>)bookmarkActivity.bookmarks) {
                        bookmarkActivity.subjects.add(table.subject);
                    }
                    bookmarkActivity.subjects = (List)bookmarkActivity.subjects.stream().distinct().collect(Collectors.toList());
                    Collections.sort((List)bookmarkActivity.subjects);
                    bookmarkActivity.subjects.add(0, "All Subjects");
                } else {
                    // With no bookmarks, the existing subjects list is emptied in place and holds
                    // only All Subjects.
                    bookmarkActivity.subjects.clear();
                    bookmarkActivity.subjects.add("All Subjects");
                }
                // A new adapter and a reselection of position 0 reset the filter on every update.
                bookmarkActivity.subjectSpinner.setAdapter(UiUtils.createSpinnerAdapter(bookmarkActivity, bookmarkActivity.subjects, true));
                bookmarkActivity.subjectSpinner.setSelection(0);
                bookmarkActivity.displayBookmarks(list);
                return;
            }
            // Notification screen: the adapter takes the new list, recomputes its unread ids, then
            // redraws; the empty message is toggled on the list size.
            case 26: {
                NotificationActivity notificationActivity = (NotificationActivity)this.target;
                List list = (List)object;
                int count = NotificationActivity.DEFAULT_COUNT;
                MixedListAdapter orderedCollection = notificationActivity.notificationAdapter;
                orderedCollection.dataSource = list;
                // initUnreadIds is called after dataSource is replaced and before
                // notifyDataSetChanged, so it works on the new list.
                orderedCollection.initUnreadIds();
                orderedCollection.notifyDataSetChanged();
                TextView textView = (TextView)notificationActivity.findViewById(R.id.empty_message_text);
                // A non-empty list clears and hides the empty message; an empty list shows the
                // no-notification text.
                if (list.size() > 0) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                    return;
                }
                textView.setText(notificationActivity.getString(R.string.no_notification));
                textView.setVisibility(View.VISIBLE);
                return;
            }
            // Any other kind is treated as the result history screen, with the same empty-message
            // handling.
            default: {
                ResultHistoryActivity activity = (ResultHistoryActivity)this.target;
                List list = (List)object;
                int flag = ResultHistoryActivity.DEFAULT_FLAG;
                ResultAdapter adapter = activity.historyAdapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                TextView textView = (TextView)activity.findViewById(R.id.empty_message_text);
                if (list.size() > 0) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                    return;
                }
                textView.setText(activity.getString(R.string.no_result_history));
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Turns an IME content commit into a receive-content call on the edit text and reports whether
     * it was consumed. On API 25 and later, flag bit 1 first asks for read permission on the
     * content URI, and a failed request abandons the insert. The unwrapped InputContentInfo is
     * then placed into a copy of the extras, so the caller's bundle is never changed.
     */
    public boolean onCommitContent(TypedHolder holder, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat)holder.payload).requestPermission();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable)((InputContentInfoCompat)holder.payload).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                Bundle bundle2 = new Bundle(bundle);
                bundle = bundle2;
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat content;
        // The clip carries the content's description and its content URI as a single item.
        ClipData clipData = new ClipData((content = (InputContentInfoCompat)holder.payload).getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.Builder builder;
        // Source 2 is used on both paths; the builder takes the platform form on API 31 and later, older versions
        // the legacy builder.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder legacyBuilder = new ContentInfoCompat.Builder(clipData, 2);
            builder = legacyBuilder;
            legacyBuilder.setClip(clipData);
            legacyBuilder.setSource(2);
        }
        // The link URI and the extras (the caller's, or the augmented copy) travel with the built
        // content.
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // Success is reported only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public void onVerifyResponse(ServerResponse response) {
		HeicUiController heicUiController = ((VerifyListener)this.target).controller;
        if (!response.success) {
			heicUiController.showAccountDialog(true);
            DialogUtils.showMessage((NavigableActivity)heicUiController.activity, (String)response.message, "Account Verification");
            return;
        }
        // The payload must be a Map whose data entry is itself a Map holding verify_code,
        // auth_key, free_token and paid_token.
        Map map = (Map)((Map)response.payload).get("data");
        UserAccount state = (UserAccount)heicUiController.accountState;
        state.verifyCode = map.get("verify_code").toString();
        state.authKey = map.get("auth_key").toString();
        state.freeTokens = ListUtils.parseNumber(map.get("free_token"));
		state.paidTokens = ListUtils.parseNumber(map.get("paid_token"));
		heicUiController.promptVerificationCode();
    }

    public TaskRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
