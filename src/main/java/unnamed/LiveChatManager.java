/*
 * Runs a live chat session over one OkHttp client. The constructor builds the client and a
 * LiveChatWebSocket and points its event, error and state listeners back at this manager. Static
 * helpers validate outgoing messages and parse API responses. Attachments with http or https URLs
 * can be cached under config.mediaPath; each download is tracked in activeDownloads and stops once
 * disposed is set. close sets disposed once, cancels the requests in activeCalls and starts
 * closeThread. awaitShutdown then waits for that thread and both executors, and it refuses to run
 * before close.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LiveChatManager implements AutoCloseable {
    public static final Gson gson = new Gson();
    public static final SecureRandom secureRandom = new SecureRandom();

    public final ChatConfig config;
    public final OkHttpClient webSocketFactory;
    /**
     * Each executor runs its tasks one at a time, in the order they are submitted.
     */
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    /**
     * Started only by close, whose disposed guard keeps start from being called twice on the same
     * thread.
     */
    public final Thread closeThread = new Thread(new DeferredTask(this, (byte) 3), "LiveChat-close");
    /**
     * Both sets are concurrent, so calls can be added and removed from worker threads while close
     * iterates them.
     */
    public final Set activeDownloads = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set activeCalls = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final LiveChatWebSocket chatClient;
    /**
     * volatile, so a flag set in close is seen by download loops running on other threads.
     */
    public volatile boolean disposed;

    public volatile TransportContextWriter primaryCall;
    /**
     * reportError sends its messages through this reference.
     */
    public volatile TransportContextWriter secondaryCall;
    public volatile TransportContextWriter fallbackCall;
    public static final ContentType textMediaType;

    static {
        Pattern pattern = ContentType.TYPE_PATTERN;
        // The text/plain media type is parsed once and shared by all instances.
        textMediaType = ResultAnalysisHelper.parseContentType("text/plain; charset=utf-8");
    }

    public LiveChatManager(ChatConfig chatConfig) {
        // A null config is rejected before any client is built.
        if (chatConfig == null) {
            CollectionFactory.throwIllegalArgument("Config is required.");
            throw null;
        }
        this.config = chatConfig;
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        unit.getClass();
        // 15-second connect and 60-second read timeouts. With retry on connection failure turned
        // off, OkHttp does not re-send a failed request by itself, so the failure reaches the
        // caller.
        config.connectTimeout(15L, unit);
        config.readTimeout(60L, unit);
        config.retryOnConnectionFailure(false);

        // This one client serves both the websocket and the attachment downloads.
        this.webSocketFactory = config.build();
        this.chatClient = new LiveChatWebSocket(this.config, this.webSocketFactory);
        // All three listeners target this manager and are told apart by their byte kind: 0, 1 and
        // 2.
        this.chatClient.eventListener = new EventListener(this, (byte) 0);
        this.chatClient.errorListener = new EventListener(this, (byte) 1);
        this.chatClient.stateListener = new EventListener(this, (byte) 2);
    }

    // Falls back to decoding the response with the given key when it is not plain JSON
    public static JsonObject parseJsonResponse(String str, String str2) {
        // A blank response is rejected before any parsing.
        if (ChatConfig.isBlank(str)) {
            CollectionFactory.throwIllegalArgument("Empty Chat API response.");
            return null;
        }
        try {
            // A syntax error or a non-object root both throw RuntimeException here, which leads to
            // the keyed fallback.
            return JsonParser.parseString(str).getAsJsonObject();
        } catch (RuntimeException e) {
            try {
                return JsonParser.parseString(KeyedValues.extract(str, str2)).getAsJsonObject();
            } catch (Exception e2) {
                // Any failure in the fallback becomes IllegalArgumentException carrying that
                // cause; the first parse error is not kept.
                throw new IllegalArgumentException("Invalid Chat API response.", e2);
            }
        }
    }

    /**
     * Rules are checked in a fixed order and the first one that fails decides the message.
     * Example: vendor, channel and user all set, with blank content and an empty attachment list,
     * fails with the content-or-attachment message. An attachment with only data, or only a URL,
     * passes.
     */
    public static void validateRequest(ChatMessage chatMessage) {
        if (ChatConfig.isBlank(chatMessage.vendorId)) {
            CollectionFactory.throwIllegalArgument("vendor_id is required.");
            return;
        }
        if (ChatConfig.isBlank(chatMessage.channelId)) {
            CollectionFactory.throwIllegalArgument("channel_id is required.");
            return;
        }
        if (ChatConfig.isBlank(chatMessage.userId)) {
            CollectionFactory.throwIllegalArgument("user_id is required.");
            return;
        }
        if (ChatConfig.isBlank(chatMessage.content)
                && (chatMessage.attachments == null || chatMessage.attachments.isEmpty())) {
            CollectionFactory.throwIllegalArgument("Message content or an attachment is required.");
            return;
        }
        List list = chatMessage.attachments;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ChatAttachment chatAttachment = (ChatAttachment) it.next();
                if (chatAttachment == null
                        || (ChatConfig.isBlank(chatAttachment.data)
                                && ChatConfig.isBlank(chatAttachment.url))) {
                    CollectionFactory.throwIllegalArgument("Every attachment requires data or a URL.");
                    return;
                }
            }
        }
    }

    public final void cacheAttachments(ChatMessage chatMessage) {
        // Does nothing when no media path is configured.
        if (ChatConfig.isBlank(this.config.mediaPath)) {
            return;
        }
        for (ChatAttachment chatAttachment : chatMessage.attachments) {

            // Checked before each attachment, so close stops the loop between downloads.
            if (this.disposed) {
                return;
            }

            if (chatAttachment != null) {
                // Only attachments with a URL are downloaded; attachments that carry only data are
                // left alone.
                if (!ChatConfig.isBlank(chatAttachment.url)) {
                    try {
                        // A failed download is reported and the loop moves on, so one bad
                        // attachment does not stop the rest.
                        downloadAttachment(chatAttachment);
                    } catch (Exception e) {
                        reportError("Unable to cache attachment: " + LiveChatWebSocket.describeError(e));
                    }
                }
            }
        }
    }

    public final void reportError(String str) {
        // Errors are dropped after disposal; a blank message is replaced with a generic one.
        if (this.disposed) {
            return;
        }
        LiveChatWebSocket.dispatchEvent(this.secondaryCall, ChatConfig.isBlank(str) ? "Live chat request failed." : str);
    }

    public final void checkNotDisposed() {
        // Throws IllegalStateException once close has run; callers use it to guard operations.
        if (!this.disposed) {
            return;
        }
        CollectionFactory.throwIllegalState("LiveChatManager is disposed.");
    }

    public final void awaitShutdown() throws InterruptedException {
        // Requires close to have run first. Without close, closeThread was never started, and join
        // on an unstarted thread returns at once.
        synchronized (this) {
            if (!this.disposed) {
                throw new IllegalStateException("Dispose the manager first.");
            }
        }
        this.closeThread.join();
        // Waits with no practical time limit for the io executor, then the callback executor, to
        // terminate.
        this.ioExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        this.callbackExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    }

    @Override
    public final synchronized void close() {
        // A second close returns here, so closeThread.start, which throws if called twice, runs
        // only once.
        if (this.disposed) {
            return;
        }
        this.disposed = true;

        // Each tracked request's result is cancelled with interruption allowed. Downloads in
        // progress see disposed at their next check.
        Iterator it = this.activeCalls.iterator();
        while (it.hasNext()) {
            ((LiveChatRequest) it.next()).result.cancel(true);
        }
        this.closeThread.start();
    }

    // Downloads into a ".part" file, verifies size and SHA-256, then renames it and points the attachment at the cached file
    public final void downloadAttachment(ChatAttachment chatAttachment) throws IOException, NoSuchAlgorithmException {
        // Any URL that is neither https nor http is left unchanged and nothing is written.
        if (!chatAttachment.url.startsWith("https://")) {
            if (!chatAttachment.url.startsWith("http://")) {
                return;
            }
        }

        File file = new File(this.config.mediaPath);
        // mkdirs can fail when another thread creates the directory first, so the directory is
        // checked once more before giving up.
        if (!file.isDirectory()) {
            if (!file.mkdirs()) {
                if (!file.isDirectory()) {
                    MultiTypeHandler.throwIoException("Unable to create the media directory.");
                    return;
                }
            }
        }
        // A random UUID without its dashes gives a 32-character name base, so cached files do not
        // collide.
        StringBuilder append = new StringBuilder().append(UUID.randomUUID().toString().replace("-", ""));
        String str2 = chatAttachment.mimeType;
        String str3 = ".bin";
        if (str2 != null) {
            // Parameters after ';' are dropped, then the type is trimmed and lower-cased:
            // "Image/JPEG; q=1" becomes "image/jpeg", giving ".jpg". A null or unlisted type keeps
            // ".bin".
            switch (str2.split(";", 2)[0].trim().toLowerCase(Locale.ROOT)) {
                case "application/ogg":
                case "audio/ogg":
                    str3 = ".ogg";
                    break;
                case "application/pdf":
                    str3 = ".pdf";
                    break;
                case "audio/mpeg":
                case "audio/mp3":
                    str3 = ".mp3";
                    break;
                case "audio/wav":
                case "audio/x-wav":
                case "audio/wave":
                    str3 = ".wav";
                    break;
                case "audio/mp4":
                case "audio/x-m4a":
                    str3 = ".m4a";
                    break;
                case "image/gif":
                    str3 = ".gif";
                    break;
                case "image/jpeg":
                case "image/jpg":
                    str3 = ".jpg";
                    break;
                case "image/png":
                    str3 = ".png";
                    break;
                case "image/webp":
                    str3 = ".webp";
                    break;
                case "text/plain":
                    str3 = ".txt";
                    break;
                case "video/mp4":
                    str3 = ".mp4";
                    break;
                case "video/quicktime":
                    str3 = ".mov";
                    break;
            }

        }
        String str4 = append.append(str3).toString();
        File file2 = new File(file, str4);
        // Bytes go to the ".part" file first, so a partial download never appears under the final
        // name.
        File file3 = new File(file, str4 + ".part");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(chatAttachment.url);
        Request request = requestBuilder.build();
        Call frameSink2 = this.webSocketFactory.newCall(request);

        // The call stays in the set for the whole download and is removed in the finally block,
        // whatever the outcome.
        this.activeDownloads.add(frameSink2);
        try {
            // Checked before the request, after the response, per chunk and before the rename, so
            // close ends the download at the next check with CancellationException.
            if (this.disposed) {
                throw new CancellationException();
            }

            Response execute = frameSink2.execute();
            try {
                int i = execute.code();
                // A non-2xx status or a missing body fails with the status in the message, for
                // example "Attachment download failed (HTTP 404)."
                if (!(200 <= i && i < 300) || execute.body() == null) {
                    throw new IOException("Attachment download failed (HTTP " + execute.code() + ").");
                }
                if (this.disposed) {
                    throw new CancellationException();
                }
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                InputStream inputStream = execute.body().byteStream();
                long j = 0;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file3);
                    try {
                        // Each 8192-byte read goes to both the file and the digest, and j counts
                        // the total bytes written.
                        byte[] bArr = new byte[8192];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            if (this.disposed) {
                                throw new CancellationException();
                            }
                            fileOutputStream.write(bArr, 0, read);
                            messageDigest.update(bArr, 0, read);
                            j += read;
                        }
                    } catch (Throwable th) {
                        // The nested catch blocks close the file, then the input stream, on
                        // failure, adding any close error as suppressed, the same way
                        // try-with-resources would.
                        try {
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    fileOutputStream.close();
                } catch (Throwable th3) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                inputStream.close();
                // A size of 0 or less skips the check; a declared size of 1024 with 1000 bytes
                // read fails.
                if (chatAttachment.size > 0 && chatAttachment.size != j) {
                    throw new IOException("Attachment size does not match.");
                }
                if (!ChatConfig.isBlank(chatAttachment.sha256)
                        && !chatAttachment.sha256.equalsIgnoreCase(ChatAttachment.toHex(messageDigest.digest()))) {
                    throw new IOException("Attachment SHA-256 does not match.");
                }
                if (this.disposed) {
                    throw new CancellationException();
                }
                if (!file3.renameTo(file2)) {
                    throw new IOException("Unable to save the cached attachment.");
                }
                // The URL becomes the bare file name, relative to mediaPath, not a full path.
                chatAttachment.url = str4;
            } catch (Throwable th5) {
                try {
                    execute.close();
                } catch (Throwable th6) {
                    th5.addSuppressed(th6);
                }
                throw th5;
            }
            execute.close();
        } finally {
            this.activeDownloads.remove(frameSink2);
            // After a successful rename the part file no longer exists; on any failure, the
            // partial file is deleted here.
            if (file3.exists()) {
                file3.delete();
            }
        }
    }
}
