package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.LiveChatMessageTable;
import com.qualera.db.UserTable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public final class LiveChatController implements AutoCloseable {
    /**
     * Shared Gson, used here to turn a message id into a quoted, escaped JavaScript string
     * literal.
     */
    public static final Gson GSON = new Gson();

    public final NavigableActivity activity;
    public final ViewGroup root;
    public final WebView webView;
    public final EditText inputBox;
    public final ImageButton sendButton;
    public final ImageButton speechButton;
    public final ImageButton attachButton;
    public final RoundButton voiceButton;
    public final RoundButton restartButton;
    public final TextView statusView;
    public final NiceRoundLabel connectionLabel;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public final ChatConfig config = new ChatConfig();
    /**
     * Directory for cached attachments; resolveMediaFile serves only regular files directly inside
     * it, and its absolute path becomes config.mediaPath.
     */
    public final File mediaCacheDir = AssetReader2.cacheFile("live_chat_media");
    public final Object lock = new Object();
    /**
     * Page-ready JSON per message key, in insertion order; that order is what pushMessagesToWeb
     * sends to the page.
     */
    public final LinkedHashMap<String, JsonObject> messages = new LinkedHashMap<>();
    public final ChatMediaStore attachmentStore;

    public final ConnectionListener connectionListener = new ConnectionListener(this);
    public LiveChatManager connection;
    /**
     * Volatile because close reads and clears it, cancelling whatever send it still holds.
     */
    public volatile CompletableFuture pendingSend;
    public AppDialog dialog;
    public JsonObject theme;
    /**
     * -1 means no retry is pending; connect reloads history only when this is 0 or more, then
     * resets it to -1.
     */
    public long retryTime = -1;
    /**
     * Starts at 1 and only goes up, by one in close; asynchronous tasks capture it and isCurrent
     * compares against it.
     */
    public volatile long generation = 1;
    public volatile boolean closed;
    /**
     * While false, evaluateScript drops every script, so changes only accumulate in the messages
     * map.
     */
    public boolean webReady;
    /**
     * Set by connect so that a second call while a start is in flight returns at once; close
     * clears it.
     */
    public boolean connecting;
    public boolean sending;
    public boolean clearing;
    /**
     * Set when connect is called during clearing, instead of connecting.
     */
    public boolean reconnectQueued;
    public boolean readReceipts;

    /**
     * The live chat hosts: the system property, else the pref, else the stand-in on this machine.
     */
    public static String chatSetting(String property, String prefKey, String fallback) {
        // An empty string counts as unset at each step, e.g. no property and an empty pref yield
        // the fallback.
        String url = System.getProperty(property);
        if (url == null || url.length() == 0) {
            url = ((SharedPreferences) PreferenceStore.getInstance().preferences).getString(prefKey, "");
        }
        return url == null || url.length() == 0 ? fallback : url;
    }

    public LiveChatController(NavigableActivity activity) {
        // Every config string starts empty before the real values are read below.
        config.token = "";
        config.baseUrl = "";
        config.realtimeUrl = "";
        config.allowedChannel = "";
        config.mediaPath = "";
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        root = (ViewGroup) inflater.inflate(R.layout.live_chat_window, null);

        webView = root.findViewById(R.id.webview);
        inputBox = root.findViewById(R.id.text_box);
        sendButton = root.findViewById(R.id.send_button);
        speechButton = root.findViewById(R.id.speech_button);
        attachButton = root.findViewById(R.id.attach_button);
        voiceButton = root.findViewById(R.id.voice_btn);
        restartButton = root.findViewById(R.id.restart_button);
        statusView = root.findViewById(R.id.status_view);
        connectionLabel = root.findViewById(R.id.connection_status_view);

        config.baseUrl = chatSetting("qualera.chat.url", "live_chat_url", "http://127.0.0.1:8766/");
        config.realtimeUrl = chatSetting("qualera.chat.events.url", "live_chat_events_url", "http://127.0.0.1:8766/event");
        config.mediaPath = mediaCacheDir.getAbsolutePath();
        // Credentials must be in the config before initConnection builds the manager from it.
        loadCredentials();
        initConnection();
        attachmentStore = new ChatMediaStore(activity, new ClientOptions(activity, (byte) 1));

        // The byte tells the shared listener class which of the five buttons it serves.
        sendButton.setOnClickListener(new ChatClickListener(this, (byte) 0));
        attachButton.setOnClickListener(new ChatClickListener(this, (byte) 1));
        speechButton.setOnClickListener(new ChatClickListener(this, (byte) 2));
        restartButton.setOnClickListener(new ChatClickListener(this, (byte) 3));
        voiceButton.setOnClickListener(new ChatClickListener(this, (byte) 4));

        // The saved pref is mirrored onto the voice button's checked state.
        readReceipts = ((SharedPreferences) prefs.preferences).getBoolean("live_chat_read_response", false);
        UiUtils.setChecked(voiceButton, readReceipts);

        if (!closed) {
            // The theme colours are sent as hex strings; while the page is not ready,
            // evaluateScript drops this call, but the object stays in the theme field.
            theme = new JsonObject();
            theme.addProperty("background", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.backgroundTheme)));
            theme.addProperty("foreground", ColorFormatter.toHex(AppController.getInstance().getColor(R.color.foregroundTheme)));
            theme.addProperty("user", ColorFormatter.toHex(ResourceColors.getColor(R.color.user_speech_color)));
            theme.addProperty("agent", ColorFormatter.toHex(ResourceColors.getColor(R.color.agent_speech_color)));
            webView.setBackgroundColor(Color.parseColor(ColorFormatter.toHex(AppController.getInstance().getColor(R.color.backgroundTheme))));
            evaluateScript("LiveChat.SetTheme(" + theme + ");");
        }

        // The label starts orange ("Not connected") until a connection succeeds.
        setConnectionStatus(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkLoads(true);
        webView.setWebViewClient(new ChartViewClient(this, (byte) 0));
        String html = ResourceColors.asText(AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), "webres/live_chat.html"));
        // The asset base URL lets relative references in the HTML resolve against the app's
        // bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

        updateControls();
        // The history load and its result consumer both receive the generation current at
        // construction.
        long loadGeneration = generation;
        AsyncRunner.execute(new LoadTask(this, loadGeneration), new ChatResultConsumer(this, loadGeneration, (byte) 0));
        // Removed again in close, which also ends the controller's use of it.
        activity.getLifecycle().addObserver(connectionListener);
    }

    /**
     * Deletes depth-first, children before their directory; a missing file is a no-op. A directory
     * whose listing returns null raises an IO error. A failed delete raises only if the file still
     * exists, so a file removed meanwhile is not an error.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (file.isDirectory() && children == null) {
            MultiTypeHandler.throwIo("Unable to read the media cache.");
            return;
        }
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete() && file.exists()) {
            MultiTypeHandler.throwIo("Unable to delete a cached attachment.");
        }
    }

    public static JsonObject messageToJson(ChatMessage message, String id, String delivery) {
        JsonObject json = new JsonObject();
        json.addProperty("key", id);
        json.addProperty("role", "user".equalsIgnoreCase(message.role) ? "user" : "assistant");
        json.addProperty("content", message.content);
        json.addProperty("created_at", message.createdAt == null ? System.currentTimeMillis() / 1000 : message.createdAt);
        json.addProperty("delivery", delivery);

        JsonArray attachments = new JsonArray();
        for (ChatAttachment attachment : message.attachments) {
            if (attachment == null) {
                continue;
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", attachment.type);
            data.addProperty("size", attachment.size);
            String url = attachment.url;
            // Local files are served to the page through the custom media scheme
            if (!ChatConfig.isBlank(url) && !url.startsWith("https://") && !url.startsWith("http://")) {
                url = "custom://media/" + Uri.encode(url);
            }
            // Blank URLs and http(s) links pass through unchanged.
            data.addProperty("url", url);
            attachments.add(data);
        }
        json.add("attachments", attachments);
        return json;
    }

    /**
     * Maps a message to a database row in the fixed "live-support" thread. User messages are
     * "Sent"; others are "Read" only when isRead is TRUE, so null or false gives "Unread".
     * updatedAt falls back to the creation time.
     */
    public static LiveChatMessageTable toTableRow(ChatMessage message) {
        LiveChatMessageTable row = new LiveChatMessageTable();
        row.messageId = message.messageId;
        row.threadCode = "live-support";
        row.role = message.role;
        row.status = "user".equalsIgnoreCase(message.role)
                ? "Sent"
                : Boolean.TRUE.equals(message.isRead) ? "Read" : "Unread";
        row.data = message.toJson();
        long timestamp = message.createdAt == null ? System.currentTimeMillis() / 1000 : message.createdAt;
        row.createdAt = timestamp;
        row.updatedAt = message.updatedAt == null ? timestamp : message.updatedAt;
        return row;
    }

    /**
     * Mutates the message in place: it fills missing timestamps, with updatedAt taking createdAt,
     * and clears each attachment's data field.
     */
    public static void fillTimestamps(ChatMessage message) {
        if (message.createdAt == null) {
            message.createdAt = System.currentTimeMillis() / 1000;
        }
        if (message.updatedAt == null) {
            message.updatedAt = message.createdAt;
        }
        for (ChatAttachment attachment : message.attachments) {
            if (attachment != null) {
                attachment.data = null;
            }
        }
    }

    /**
     * An Android view can have only one parent, so root must leave any earlier container before it
     * is placed in a new dialog.
     */
    public final void detachView() {
        View child = root;
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }

    public final boolean isCurrent(long expectedGeneration) {
        // False after close, during clearing, or once the generation has moved past the captured
        // value.
        return !closed && !clearing && generation == expectedGeneration;
    }

    public final void evaluateScript(String script) {
        // Dropped after close, because the WebView is destroyed, and before the page is ready.
        if (closed || !webReady) {
            return;
        }
        // U+2028 and U+2029 are line terminators in JavaScript source
        String safeScript = script
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        webView.evaluateJavascript(safeScript, null);
    }

    public final void postIfCurrent(Runnable action, long expectedGeneration) {
        // Runs on the main thread, handing the action and the captured generation to
        // DelayedRunnable together.
        AsyncRunner.mainHandler.post(new DelayedRunnable(this, expectedGeneration, action, (byte) 1));
    }

    public final void showError(long expectedGeneration, String message) {
        postIfCurrent(new DispatchTask(this, message, (byte) 3), expectedGeneration);
    }

    public final void setConnectionStatus(boolean connected) {
        // Green for connected, orange otherwise; the content description gives the same state in
        // words for accessibility.
        int color = ResourceColors.getColor(connected ? R.color.colorGreenTheme : R.color.colorOrangeTheme);
        connectionLabel.setFillColor(color);
        connectionLabel.setContentDescription(connected ? "Connected" : "Not connected");
        connectionLabel.invalidate();
    }

    public final void updateControls() {
        // Input needs an open, idle, configured chat; restart needs only that the chat is open and
        // not clearing.
        boolean enabled = !closed && !sending && !clearing && isConfigured();
        inputBox.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        attachButton.setEnabled(enabled);
        speechButton.setEnabled(enabled);
        restartButton.setEnabled(!closed && !clearing);
        // The status text follows a priority order: clearing, then sending, then unconfigured; an
        // empty text hides the status view.
        String state = clearing
                ? "Clearing conversation…"
                : sending
                ? "Sending…"
                : !isConfigured()
                ? "Live support is not available yet. Please try again shortly."
                : "";
        statusView.setText(state);
        statusView.setVisibility(state.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-read on every connect, so credentials saved after construction are picked up.
     */
    public final void loadCredentials() {
        config.token = prefs.getString("chat_token");
        config.allowedChannel = prefs.getString("allowed_sync_channel");
    }

    public final boolean isConfigured() {
        // All five values must be non-blank: token, allowed channel, vendor id, channel id and
        // device key.
        return !ChatConfig.isBlank(config.token)
                && !ChatConfig.isBlank(config.allowedChannel)
                && !ChatConfig.isBlank(prefs.getString("chat_vendor_id"))
                && !ChatConfig.isBlank(prefs.getString("chat_channel_id"))
                && !ChatConfig.isBlank(AppSettings.deviceKey);
    }

    public final void pushMessagesToWeb() {
        // Replaces the page's whole list with the map contents, in map order.
        if (webReady) {
            JsonArray array = new JsonArray();
            for (JsonObject item : messages.values()) {
                array.add(item);
            }
            evaluateScript("LiveChat.SetMessages(" + array + ");");
        }
    }

    /**
     * A blank id gets a random "message-…" key. The replaced id is removed before the put, so a
     * pending "local-…" entry swapped for its server id moves to the end of the order. When the
     * page is not ready, only the map changes.
     */
    public final void upsertMessage(ChatMessage message, String id, String delivery, String replacingId) {
        if (ChatConfig.isBlank(id)) {
            id = "message-" + UUID.randomUUID();
        }
        JsonObject json = messageToJson(message, id, delivery);
        if (replacingId != null) {
            messages.remove(replacingId);
        }
        messages.put(id, json);
        if (!webReady) {
            return;
        }
        if (replacingId == null) {
            evaluateScript("LiveChat.UpsertMessage(" + json + ");");
        } else {
            // ReplaceMessage receives the old id as a JSON string so the page can find the entry
            // it is replacing.
            evaluateScript("LiveChat.ReplaceMessage(" + GSON.toJson(replacingId) + "," + json + ");");
        }
    }

    public final void initConnection() {
        long connectionGeneration = generation;
        // The three callbacks carry the generation captured here; their byte selects which role
        // each one plays.
        connection = new LiveChatManager(config);
        connection.fallbackCall = new TransportContextWriter(this, connectionGeneration, (byte) 1);
        connection.secondaryCall = new TransportContextWriter(this, connectionGeneration, (byte) 2);
        connection.primaryCall = new TransportContextWriter(this, connectionGeneration, (byte) 0);
    }

    /**
     * Builds the identity sent to the server. The user id is the lowercased device key, and the
     * display name is "name - KEY", or " - KEY" when the name is null. Missing vendor and channel
     * ids become empty strings.
     */
    public final ChatMessage buildConnectionRequest() {
        UserTable user = UserTable.getInstance();
        String vendorId = prefs.getString("chat_vendor_id");
        String channelId = prefs.getString("chat_channel_id");
        String userId = AppSettings.deviceKey.toLowerCase(Locale.ROOT);
        String username = (user.name == null ? "" : user.name) + " - " + AppSettings.deviceKey;
        String productKey = AppSettings.deviceKey;
        ChatMessage request = new ChatMessage();
        request.vendorId = vendorId == null ? "" : vendorId;
        request.channelId = channelId == null ? "" : channelId;
        request.userId = userId == null ? "" : userId;
        request.userName = username;
        request.userHandle = productKey;
        request.content = "";
        request.autoRespond = true;
        // LinkedHashMap keeps the metadata keys in this insertion order in the JSON tree.
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("product_key", AppSettings.deviceKey);
        metadata.put("activation_key", AppSettings.activationKey);
        metadata.put("product_name", AppSettings.productName);
        metadata.put("product_code", AppSettings.productShortName);
        metadata.put("email", user.email);
        metadata.put("username", user.username);
        request.metaData = ChatMessage.gson.toJsonTree(metadata);
        return request;
    }

    /**
     * The chat's user as the server knows it: the identity of the connection request.
     */
    public final ChatMessage currentUser() {
        return buildConnectionRequest();
    }

    public final void connect() {
        if (closed || connecting) {
            return;
        }
        // A connect requested while clearing is only recorded, not started.
        if (clearing) {
            reconnectQueued = true;
            return;
        }
        loadCredentials();
        updateControls();
        // Without complete credentials the chat stays marked disconnected and nothing is started.
        if (!isConfigured()) {
            setConnectionStatus(false);
            return;
        }

        connecting = true;
        long connectionGeneration = generation;
        // A retryTime of 0 or more means an earlier attempt scheduled a retry, so history is
        // reloaded with the new attempt.
        if (retryTime >= 0) {
            AsyncRunner.execute(new LoadTask(this, connectionGeneration), new ChatResultConsumer(this, connectionGeneration, (byte) 0));
        }
        retryTime = -1;
        setConnectionStatus(false);
        LiveChatManager manager = connection;
        manager.checkNotDisposed();
        CompletableFuture future;
        // A synchronous failure from start is reported and turned into a failed future, so
        // ConnectCompletion handles both failure paths the same way.
        try {
            future = manager.chatClient.start();
        } catch (RuntimeException error) {
            manager.reportError(LiveChatWebSocket.describeError(error));
            future = new CompletableFuture<>();
            future.completeExceptionally(error);
        }
        future.whenComplete(new ConnectCompletion(this, connectionGeneration));
    }

    /**
     * Shows the message at once as a "pending" local entry, then submits the real request. The
     * local copy is a JSON round trip of the source with a fresh "local-" id, the current time and
     * at most the one given attachment. Calls from a stale generation are ignored.
     */
    public final void sendMessage(ChatMessage source, ChatAttachment attachment, long requestGeneration) {
        if (!isCurrent(requestGeneration)) {
            return;
        }
        String localId = "local-" + UUID.randomUUID();
        ChatMessage localMessage = ChatMessage.fromJson(source.toJson());
        localMessage.messageId = localId;
        localMessage.createdAt = System.currentTimeMillis() / 1000;
        localMessage.attachments.clear();
        if (attachment != null) {
            localMessage.attachments.add(attachment);
        }
        upsertMessage(localMessage, localId, "pending", null);

        LiveChatManager manager = connection;
        CompletableFuture sendResult;
        // Validation, building the request and registering it in activeCalls happen under the
        // manager's monitor, so they stay together as one step.
        synchronized (manager) {
            manager.checkNotDisposed();
            try {
                LiveChatManager.validateRequest(source);
                ChatConfig.resolveUri(manager.config.baseUrl, "Chat").resolve("send");
                ChatMessage outgoing = ChatMessage.fromJson(source.toJson());
                // The outgoing copy is forced to the "user" role whatever the source says.
                outgoing.role = "user";
                String payload = outgoing.toJson();
                URI sendUri = ChatConfig.resolveUri(manager.config.baseUrl, "Chat").resolve("send");
                ResponseParser parser = new ResponseParser((byte) 28);
                ManagerCallback callback = new ManagerCallback(manager, (byte) 3);
                LiveChatRequest request = new LiveChatRequest(manager, payload, sendUri, parser, callback);
                manager.activeCalls.add(request);
                request.pendingRequest = manager.ioExecutor.submit(request);
                sendResult = request.result;
            } catch (RuntimeException error) {
                manager.reportError(LiveChatWebSocket.describeError(error));
                sendResult = CompletableFuture.completedFuture(null);
            }
        }
        // The completion handler receives the local id, the local copy and the original source, so
        // it can act on the pending entry.
        sendResult.whenComplete(new ScheduledRetry(
                this,
                requestGeneration,
                localMessage,
                localId,
                source,
                attachment
        ));
    }

    public final WebResourceResponse interceptMediaRequest(Uri uri) {
        if (!"custom".equals(uri.getScheme()) || !"media".equals(uri.getHost())) {
            return null;
        }
        try {
            File file = resolveMediaFile(uri);
            // The encoding is null because the file is streamed as raw bytes of its guessed MIME
            // type.
            return new WebResourceResponse(
                    ChatAttachment.mimeTypeFor(file.getName()),
                    null,
                    new FileInputStream(file)
            );
        } catch (Exception error) {
            // Any failure, including an invalid name or a file no longer cached, becomes an empty
            // 404 text/plain response.
            return new WebResourceResponse(
                    "text/plain",
                    "utf-8",
                    404,
                    "Not Found",
                    null,
                    new ByteArrayInputStream(new byte[0])
            );
        }
    }

    public final void openAttachment(Uri uri) {
        if (closed) {
            return;
        }
        try {
            Intent intent;
            // Cached media is shared through the app's FileProvider under packageName +
            // ".provider", with a one-off read grant for the viewing app.
            if ("custom".equals(uri.getScheme()) && "media".equals(uri.getHost())) {
                File file = resolveMediaFile(uri);
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(contentUri, ChatAttachment.mimeTypeFor(file.getName()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                return;
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            showError(generation, "No app is available to open this attachment or link.");
        } catch (Exception error) {
            showError(generation, LiveChatWebSocket.describeError(error));
        }
    }

    public final File resolveMediaFile(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // The name must be the URI's only path segment and use only letters, digits, dot,
        // underscore and hyphen; ".." passes this test but fails the parent check below.
        if (name == null || !name.matches("[A-Za-z0-9._-]+") || uri.getPathSegments().size() != 1) {
            MultiTypeHandler.throwIo("Invalid attachment filename.");
            return null;
        }
        File file = AssetReader2.cacheFile("live_chat_media/" + name).getCanonicalFile();
        File cache = mediaCacheDir.getCanonicalFile();
        // Only files directly inside the media cache may be served
        if (!cache.equals(file.getParentFile()) || !file.isFile()) {
            MultiTypeHandler.throwIo("This attachment is no longer in cache.");
            return null;
        }
        return file;
    }

    public final void showWindow() {
        if (closed || activity.isFinishing()) {
            return;
        }
        // An already visible dialog is reused rather than stacked.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // root may still belong to a previous dismissed dialog, so it is detached first.
        detachView();
        dialog = UiUtils.showDialog(activity, root, 0.94);
        dialog.setOnDismissListener(new DismissListener(this));
        // Connects each time the window is shown; connect itself ignores repeat calls while
        // connecting.
        connect();
    }

    @Override
    public final void close() {
        // Idempotent: a second call does nothing.
        if (closed) {
            return;
        }
        activity.getLifecycle().removeObserver(connectionListener);
        closed = true;
        // Bumping the generation makes every callback captured earlier fail isCurrent.
        generation = generation + 1;
        CompletableFuture sendInFlight = pendingSend;
        pendingSend = null;
        if (sendInFlight != null) {
            sendInFlight.cancel(true);
        }
        connecting = false;
        connection.close();
        ServerResponse.getSpeaker().stopSpeaking();
        activity.cancelPendingResult();
        if (dialog != null) {
            dialog.dismiss();
        }
        detachView();
        // webReady is cleared before destroy so no later evaluateScript call touches the destroyed
        // WebView.
        webReady = false;
        webView.stopLoading();
        webView.destroy();
    }
}
