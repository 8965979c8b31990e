/*
 * Sends one encrypted POST to a chat endpoint and turns the JSON reply into a result through a
 * caller-supplied parser. run makes up to three attempts of sendRequest with a delay between them.
 * On success it dispatches the parsed value to the callback and then completes the result future.
 * A failure is reported through the owning client and ends in a null result. Completing or
 * cancelling the future from outside cancels the in-flight HTTP call through the hook installed in
 * the constructor. The client's disposed flag, the future's state and thread interruption are
 * checked around each attempt.
 */
package unnamed;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class LiveChatRequest implements Runnable {
    /**
     * All requests share one generator for the random key characters.
     */
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    public final LiveChatManager client;
    public final CompletableFuture result;
    public final String payload;
    public final URI url;
    public final Function parser;
    public final ResultCallback4 callback;
    /**
     * Only the completion hook reads this field, and it cancels whatever Future is stored here,
     * with interruption.
     */
    public volatile Future pendingRequest;
    /**
     * Non-null only while sendRequest is inside its try block, so the completion hook can abort an
     * HTTP call running on another thread.
     */
    public volatile Call activeCall;

    public LiveChatRequest(
            LiveChatManager client,
            String payload,
            URI url,
            Function parser,
            ResultCallback4 callback) {
        this.client = client;
        this.result = new CompletableFuture();
        this.payload = payload;
        this.url = url;
        this.parser = parser;
        this.callback = callback;
        // The hook runs on every completion, whether normal, null or cancelled, and cancels
        // whatever request or call is still recorded.
        this.result.whenComplete((ignoredValue, throwable) -> {
            Future<?> future = this.pendingRequest;
            if (future != null) {
                future.cancel(true);
            }

            Call localCall = this.activeCall;
            if (localCall != null) {
                localCall.cancel();
            }

        });
    }

    public final void throwIfCancelled() {
        // Each of the three conditions becomes a CancellationException, which run treats as
        // cancellation rather than failure.
        if (this.client.disposed || this.result.isCancelled() || Thread.currentThread().isInterrupted()) {
            throw new CancellationException("Live chat request was cancelled.");
        }
    }

    public final Object sendRequest() throws Exception {
        // Each attempt builds a fresh 20-character key from a 62-character alphabet. The key is
        // sent as the bearer token and also seeds the cipher key.
        char[] keyChars = new char[20];
        for (int i = 0; i < 20; i++) {
            keyChars[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(KEY_RANDOM.nextInt(62));
        }
        String baseKey = new String(keyChars);
        if (ChatConfig.isBlank(baseKey)) {
            CollectionFactory.throwIllegalArgument("Base key is required.");
            return null;
        }
        // The digest input is the key repeated twice. The cipher key is the first 32 characters of
        // the reversed digest, and the IV is the first 16 characters of the hash of that key. The
        // digest must therefore be at least 32 characters long, or substring throws.
        String digest = KeyedValues.hash(ResultAnalysisHelper.encode(baseKey.concat(baseKey)));
        if (digest == null) {
            CollectionFactory.throwIllegalState("Unable to derive the cipher key.");
            return null;
        }
        String key = new StringBuilder(digest).reverse().substring(0, 32);
        String iv = KeyedValues.hash(key).substring(0, 16);
        String encrypted;
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            encrypted = Base64.encodeToString(cipher.doFinal(this.payload.getBytes("UTF-8")), Base64.DEFAULT);
        } catch (Exception e) {
            throw new Exception(e);
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(this.url.toString());
        requestBuilder.header("Authorization", "Bearer ".concat(baseKey));
        requestBuilder.header("Accept", "application/json, text/plain");
        ContentType contentType = LiveChatManager.textMediaType;
        Charset charset = StandardCharsets.UTF_8;
        // If the configured media type declares no charset, "; charset=utf-8" is appended and the
        // type is parsed again. If that parse fails, the body goes out with no content type but is
        // still encoded as UTF-8.
        if (contentType != null) {
            Charset declaredCharset = contentType.charset(null);
            if (declaredCharset == null) {
                String withCharset = contentType + "; charset=utf-8";
                contentType = null;
                try {
                    contentType = ResultAnalysisHelper.parseContentType(withCharset);
                } catch (IllegalArgumentException e) {
                    // The body is then sent without a content type.
                }
            } else {
                charset = declaredCharset;
            }
        }
        // The body bytes use the declared charset when there is one, and UTF-8 otherwise.
        byte[] body = encrypted.getBytes(charset);
        int length = body.length;
        requestBuilder.method("POST", RequestBody.create(body, contentType == null ? null : MediaType.parse(contentType.toString()), 0, length));
        Request request = requestBuilder.build();

        // The call is recorded both in this field and in the client's active set before it
        // executes, so cancellation from either side can reach it. The finally block removes and
        // clears it whatever the outcome.
        this.activeCall = client.webSocketFactory.newCall(request);
        client.activeDownloads.add(this.activeCall);
        try {
            // Checking after registration catches a cancel that arrived while the request was
            // being built, before the blocking execute.
            throwIfCancelled();
            try (Response response = this.activeCall.execute()) {
                String responseText;
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    responseText = "";
                } else {
                    BufferedSource source = responseBody.source();
                    try {
                        MediaType responseType = responseBody.contentType();
                        Charset responseCharset;
                        // The response charset comes from the response's content type, or is UTF-8
                        // if absent. It then goes through Closer.detectCharset with the body
                        // source before the text is decoded.
                        if (responseType == null || (responseCharset = responseType.charset(StandardCharsets.UTF_8)) == null) {
                            responseCharset = StandardCharsets.UTF_8;
                        }
                        responseText = source.readString(Closer.detectCharset(source, responseCharset));
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    source.close();
                }

                int code = response.code();
                // 408, 425, 429 and any 5xx code are marked retryable; other non-2xx codes are
                // not.
                boolean retryable = code == 408 || code == 425 || code == 429 || code >= 500;
                JsonObject jsonObject;
                try {
                    // The response text is parsed together with this attempt's derived key.
                    jsonObject = LiveChatManager.parseJsonResponse(responseText, key);
                } catch (RuntimeException e) {
                    // An unreadable body is retried when the code was 2xx or retryable, so a 200
                    // with an unparsable body retries but a 404 does not.
                    boolean retry = (code >= 200 && code < 300) || retryable;
                    throw new ChatApiException("Unable to read Chat API response (HTTP " + code + ").", retry);
                }
                JsonElement status = jsonObject.get("status");
                int statusCode = code;
                // Success needs both a 2xx code and a JSON status field that is true. Otherwise
                // the server's message, or a generic one, is thrown with the retry flag from the
                // HTTP code, so a 200 with status false is not retried.
                if (statusCode < 200 || statusCode >= 300 || status == null || status.isJsonNull() || !status.getAsBoolean()) {
                    JsonElement message = jsonObject.get("message");
                    throw new ChatApiException(message != null && !message.isJsonNull() ? message.getAsString()
                            : "Chat API request failed.", retryable);
                }
                JsonElement jsonElement = jsonObject.get("data");
                // A missing or non-object data field is never retried.
                if (jsonElement == null || !jsonElement.isJsonObject()) {
                    throw new ChatApiException("Chat API did not return valid data.", false);
                }
                return this.parser.apply(jsonElement.getAsJsonObject());
            }
        } finally {
            client.activeDownloads.remove(this.activeCall);
            this.activeCall = null;
        }
    }

    @Override
    public void run() {
        try {
            int attempt = 0;
            // maxAttempts is 2 and attempt counts retries, so there are at most three tries:
            // attempt 0, 1 and 2.
            int maxAttempts = Math.max(0, 2);
            while (true) {
                try {
                    this.throwIfCancelled();
                    Object result = this.sendRequest();
                    // Checking again after the response stops a result that arrives after disposal
                    // or cancel from being dispatched.
                    this.throwIfCancelled();
                    // The callback receives the value before the future completes.
                    LiveChatWebSocket.dispatchEvent(this.callback, result);
                    this.result.complete(result);
                    return;
                } catch (ChatApiException statusException) {
                    // Non-retryable ChatApiExceptions and any failure on the last try reach the
                    // outer handlers. IOExceptions are always retried until the limit.
                    if (!statusException.retryable || attempt >= maxAttempts) throw statusException;
                } catch (IOException ioException) {
                    if (attempt >= maxAttempts) throw ioException;
                }
                // The wait is 500 ms after the first failed try and 1000 ms after the second; the
                // 3000 ms cap would only matter with more attempts.
                int delay = Math.min(3000, 500 * (attempt + 1));
                Thread.sleep((long)delay);
                ++attempt;
            }
        } catch (InterruptedException | CancellationException throwable) {
            // Both kinds end as a cancelled future, and the interrupt flag is restored only when
            // the cause was a real interrupt.
            this.result.cancel(false);
            boolean bl = throwable instanceof InterruptedException;
            if (!bl) return;
            Thread.currentThread().interrupt();
            return;
        } catch (Exception ex) {
            // A failure that races with disposal or cancel ends as cancellation, with no error
            // report.
            if (this.client.disposed || this.result.isCancelled()) {
                this.result.cancel(false);
                return;
            }
            this.client.reportError(LiveChatWebSocket.describeError(ex));
            // Otherwise the error goes to the client and the future completes normally with null,
            // so callers must treat null as failure.
            this.result.complete((Object)null);
            return;
        }
    }
}
