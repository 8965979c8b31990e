package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaMetadata;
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

/**
 * One class serving many callback interfaces: target holds the single captured object and is cast
 * to whatever the called method expects, and kind picks the branch where a method switches on it.
 * A target of the wrong type fails with ClassCastException.
 */
public final class TaskRouter
implements ResultHandler,
ClosingFuture.AsyncClosingFunction,
ObjectConstructor,
SignatureInfo,
ResultCallback3,
TrackGroupFactory,
TimestampConverter,
TimedCallback,
AsyncFunction2,
ListenerEvent,
Observer {
    public final byte kind;
    public final Object target;

    /**
     * chunkTarget is accepted but not stored.
     */
    public TaskRouter(ChunkTarget chunkTarget, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
	public ResultLauncher handleProfile(ResultDispatcher updateCallback) {
        // Only valid when target is a ProfileActivity; the callback is stored before its loader is
        // returned.
        NavigableActivity baseActivity = (ProfileActivity)this.target;
        int flags = ProfileActivity.DEFAULT_FLAGS;
		baseActivity.activeCallback = updateCallback;
        return baseActivity.loader;
    }

    @Override
    public ClosingFuture apply(ClosingFuture.DeferredCloser closer, Object obj) throws Exception {
        return ClosingFuture.withoutCloser((AsyncFunction)this.target).apply(closer, obj);
    }

    @Override
    public void onResult(Object object) {
        // Kinds 8, 9 and 12 to 16 have their own branches; any other kind treats target as a List
        // of items.
        switch (this.kind) {
            case 8: {
                PlaybackException message = (PlaybackException)this.target;
                ((PeriodListener)((StatsRecord)object)).eventMessage = message;
                return;
            }
            case 9: {
                ManagerLock counters = (ManagerLock)this.target;
                PeriodListener listener = (PeriodListener)((StatsRecord)object);
                // Counts are added, so each call accumulates into the listener's totals.
                listener.droppedFrames += counters.droppedBufferCount;
                listener.renderedFrames += counters.renderedBufferCount;
                return;
            }
            case 12: {
                MediaMetadata details = (MediaMetadata)this.target;
                ((PlayerListener)object).onMediaDetailsChanged(details);
                return;
            }
            case 13: {
                TrackSelections selections = (TrackSelections)this.target;
                ((PlayerListener)object).onTrackSelectionsChanged(selections);
                return;
            }
            case 14: {
                SortedItemList items = (SortedItemList)this.target;
                ((PlayerListener)object).onSortedItemsChanged(items);
                return;
            }
            case 15: {
                EventDispatcher dispatcher = (EventDispatcher)this.target;
                ((PlayerListener)object).onMediaDetailsChanged(dispatcher.source.mediaDetails);
                return;
            }
            case 16: {
                MetadataHolder holder = (MetadataHolder)this.target;
                ((PlayerListener)object).onMetadataHolderChanged(holder);
                return;
            }
            default: {
                List list = (List)this.target;
                ((PlayerListener)object).onItemsChanged(list);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object object) {
        PickImageRequest request = (PickImageRequest)this.target;
        ActivityResult result = (ActivityResult)object;
        CropImageActivity cropImageActivity = (CropImageActivity)request.owner.activity;
        result.getClass();
        // -1 is Activity.RESULT_OK. The URI from the returned intent wins; cameraUri is the
        // fallback when the intent or its data is null.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Uri uri;
            if (data == null || (uri = data.getData()) == null) {
                uri = request.cameraUri;
            }
            // A missing URI is handled the same way as a result that isn't OK.
            if (uri == null) {
                cropImageActivity.setResultCancel();
                return;
            }
            // The crop view is looked up in the activity's layout.
            CropImageView view = (CropImageView)cropImageActivity.findViewById(com.canhub.cropper.R.id.cropImageView);
            if (view != null) {
                view.setImageUriAsync(uri);
            }
            return;
        }
        cropImageActivity.setResultCancel();
    }

    @Override
	public Object construct() {
        // Kind 5 expects a Constructor in target; every other kind expects a Class.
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
        // Converts microseconds to a sample index, multiplying before dividing to keep precision,
        // then clamps to [0, totalSamples - 1]; e.g. 2,500,000 µs at 44,100 Hz gives 110,250.
        return EmptyBytes.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onEvent(long timeUs, ByteArrayBuffer buffer) {
        CursorUtil.consume(timeUs, buffer, ((CaptionReader)this.target).outputs);
    }

    @Override
    public ImmutableList createTracks(int rendererIndex, LayoutData group, int[] support) {
        TrackSelectionParameters parameters = (TrackSelectionParameters)this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        int index = 0;
        // Builds one entry per group element; support needs at least group.length entries.
        while (index < group.length) {
            builder.add(new DataCardView(rendererIndex, group, index, parameters, support[index]));
            ++index;
        }
        return builder.build();
    }

    @Override
    public void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                BookmarkActivity bookmarkActivity = (BookmarkActivity)this.target;
                List list = (List)object;
                int flags = BookmarkActivity.DEFAULT_FLAGS;
                bookmarkActivity.bookmarks = list;
                if (list.size() > 0) {
                    bookmarkActivity.subjects = new ArrayList();
                    // Subjects are deduplicated and sorted before "All Subjects" is inserted, so
                    // it always stays first.
                    for (BookmarkTable table : (List<BookmarkTable>)bookmarkActivity.bookmarks) {
                        bookmarkActivity.subjects.add(table.subject);
                    }
                    bookmarkActivity.subjects = (List)bookmarkActivity.subjects.stream().distinct().collect(Collectors.toList());
                    Collections.sort((List)bookmarkActivity.subjects);
                    bookmarkActivity.subjects.add(0, "All Subjects");
                } else {
                    // With no bookmarks, subjects must already exist from an earlier load, since
                    // it is cleared rather than recreated.
                    bookmarkActivity.subjects.clear();
                    bookmarkActivity.subjects.add("All Subjects");
                }
                // The spinner gets a new adapter and is reset to the first item, "All Subjects",
                // before the bookmarks are shown.
                bookmarkActivity.subjectSpinner.setAdapter(UiUtils.createSpinnerAdapter(bookmarkActivity, bookmarkActivity.subjects, true));
                bookmarkActivity.subjectSpinner.setSelection(0);
                bookmarkActivity.displayBookmarks(list);
                return;
            }
            case 26: {
                NotificationActivity notificationActivity = (NotificationActivity)this.target;
                List list = (List)object;
                int count = NotificationActivity.DEFAULT_COUNT;
                MixedListAdapter orderedCollection = notificationActivity.adapter;
                orderedCollection.dataSource = list;
                // The adapter is rebuilt from the new data before the views are told to refresh.
                orderedCollection.refresh();
                orderedCollection.notifyDataSetChanged();
                TextView textView = (TextView)notificationActivity.findViewById(R.id.empty_message_text);
                // 8 is View.GONE and 0 is View.VISIBLE; the empty message shows only for an empty
                // list.
                if (list.size() > 0) {
                    textView.setText("");
                    textView.setVisibility(8);
                    return;
                }
                textView.setText(notificationActivity.getString(R.string.no_notification));
                textView.setVisibility(0);
                return;
            }
            default: {
                ResultHistoryActivity activity = (ResultHistoryActivity)this.target;
                List list = (List)object;
                int flag = ResultHistoryActivity.DEFAULT_FLAG;
                ResultAdapter adapter = activity.historyAdapter;
                adapter.items = list;
                adapter.notifyDataSetChanged();
                TextView textView = (TextView)activity.findViewById(R.id.empty_message_text);
                // Same empty-state rule as above, with the history message.
                if (list.size() > 0) {
                    textView.setText("");
                    textView.setVisibility(8);
                    return;
                }
                textView.setText(activity.getString(R.string.no_result_history));
                textView.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Posts one gzip-compressed JSON log request. Redirects are not followed: 301, 302 and 307
     * come back with the Location URL for the caller to retry. Connection failures map to 500 and
     * encoding or other write errors to 400 without throwing.
     */
    public ResponseInfo uploadLogEvents(Dispatcher request) throws IOException {
        try {
            TransportBackend backend = (TransportBackend)this.target;
            URL url = (URL)request.url;
            String tag = MiscUtils.getTag("CctTransportBackend");
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // 30 s to connect and 130 s to read the response.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(130000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String)request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // The gzip stream closes first, writing its trailer before the connection stream
            // closes.
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
                EncoderConfig encoder = backend.encoder;
                LogRequest body = (LogRequest)request.body;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                JsonEncoderSettings settings = (JsonEncoderSettings)encoder.settings;
                JsonWriterContext context = new JsonWriterContext(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls);
                context.add(body);
                context.finish();
                // The writer is never closed, so this flush is what pushes buffered text into the
                // gzip stream.
                context.writer.flush();
            } catch (ConnectException | UnknownHostException exception) {
                MiscUtils.debugError("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                return new ResponseInfo(500, null, 0L);
            } catch (EncodeException | IOException exception) {
                MiscUtils.debugError("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                return new ResponseInfo(400, null, 0L);
            }
            int responseCode = connection.getResponseCode();
            Integer code = responseCode;
            String statusTag = MiscUtils.getTag("CctTransportBackend");
            if (Log.isLoggable(statusTag, 4)) {
                Log.i(statusTag, String.format("Status Code: %d", code));
            }
            MiscUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            MiscUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                // Other non-200 codes are returned without reading a body.
                if (responseCode != 200) {
                    return new ResponseInfo(responseCode, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long waitMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                    return new ResponseInfo(responseCode, null, waitMillis);
                }
            }
            String location = connection.getHeaderField("Location");
            // A redirect without a Location header makes new URL throw, and that exception
            // propagates.
            return new ResponseInfo(responseCode, new URL(location), 0L);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public boolean onCommitContent(TypedHolder holder, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and later, flag bit 1 means read permission must be requested first; if that
        // fails the content is refused.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat)holder.payload).requestPermission();
            }
            catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable parcelable = (Parcelable)((InputContentInfoCompat)holder.payload).unwrap();
            // The caller's bundle is copied rather than modified before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                Bundle bundle2 = new Bundle(bundle);
                bundle = bundle2;
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat content;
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
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // Success is reported only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public Object handleTaskResult(Command task) {
        ChatMediaStore store = (ChatMediaStore)this.target;
        store.getClass();
        if (!task.isSuccessful()) {
            Throwable throwable = task.getException();
            // Only a failure whose message contains FID_ALREADY_USED: triggers a retry: the
            // persisted installation data file is deleted, then a new token is fetched. Any other
            // outcome returns the task unchanged.
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("FID_ALREADY_USED:")) {
                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((ConfigClient)(ConfigProvider)store.installations).persistence.getDataFile().delete();
                return store.fetchToken();
            }
        }
        return task;
    }

    @Override
    public void onVerifyResponse(ServerResponse response) {
		HeicUiController heicUiController = ((VerifyListener)this.target).controller;
        // On failure only a message is shown and the account state is left untouched.
        if (!response.success) {
			heicUiController.showProgress(true);
            DialogUtils.showMessage((NavigableActivity)heicUiController.cornerTransformsOrActivity, (String)response.message, "Account Verification");
            return;
        }
        // The body must hold a "data" map with verify_code and auth_key; a missing one throws
        // NullPointerException at toString.
        Map map = (Map)((Map)response.payload).get("data");
        AccountInfo state = (AccountInfo)heicUiController.pointOrAccount;
        state.verificationId = map.get("verify_code").toString();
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
     * Any throwable passes out unwrapped, whether or not the caller declares it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
