/*
 * Keeps a reconnecting WebSocket to an AWS AppSync Events realtime endpoint, and parseEvents turns
 * received JSON into ChatMessage objects for the event listener. start validates the config and
 * queues a SubscribeTask on the one-thread scheduler. connect opens the socket with an encoded
 * auth header and arms a 15-second timeout. Failures go through handleFailure, which closes the
 * socket and either schedules reconnectTask after a delay or gives up. connectionAttempt versions
 * each connection, so callbacks from an older socket are ignored. close marks the object disposed
 * and queues a ShutdownTask.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class LiveChatWebSocket implements AutoCloseable {
  private static final String TAG = "LiveChat";
  private static final byte STATE_CONNECTING = 0;
  private static final byte STATE_SUBSCRIBED = 2;

  public final ChatConfig config;
  public final OkHttpClient webSocketFactory;
  /**
   * One core thread runs all queued and timed work, and the constructor makes cancelled timers
   * leave the queue at once.
   */
  public final ScheduledThreadPoolExecutor scheduler =
      new ScheduledThreadPoolExecutor(1);
  public volatile EventListener eventListener;
  public volatile EventListener errorListener;
  public volatile EventListener stateListener;
  public volatile boolean connected;
  public volatile boolean disposed;

  public long idleTimeoutMillis = 1000L * 60L * 5L;
  public WebSocket webSocket;
  public ScheduledFuture connectTimeoutTask;
  public ScheduledFuture reconnectTask;
  public ScheduledFuture keepAliveTask;
  /**
   * Raised by both connect and closeSocket, and isCurrentAttempt rejects any handler or timer that
   * carries an older value.
   */
  public long connectionAttempt;
  public int retryCount;
  /**
   * Starts true, and connect returns at once while it is true.
   */
  public boolean stopped = true;
  /**
   * 0 while connecting, 2 once subscribed, and stop sends an unsubscribe only in state 2.
   */
  public byte state;
  public String requestId;
  public boolean retryEnabled;
  public String statusMessage;
  public CompletableFuture startFuture;

  public LiveChatWebSocket(
      ChatConfig config, OkHttpClient webSocketFactory) {
    if (config == null) {
      ErrorUtils.fail("Config is required.");
      throw null;
    }
    this.config = config;
    this.webSocketFactory = webSocketFactory;
    scheduler.setRemoveOnCancelPolicy(true);
  }

  /**
   * Runtime exceptions from a handler are logged and swallowed, so a faulty listener cannot abort
   * its caller.
   */
  public static void dispatchEvent(
      ResultCallback4 handler,
      Object arg) {
    if (handler == null) {
      return;
    }
    try {
      handler.accept(arg);
    } catch (RuntimeException exception) {
      Log.e(TAG, "Live chat event handler failed.", exception);
    }
  }

  /**
   * For an exception with a blank message, such as a bare IllegalStateException, the result is its
   * simple class name.
   */
  public static String describeError(Throwable error) {
    return ChatConfig.isBlank(error.getMessage())
        ? error.getClass().getSimpleName()
        : error.getMessage();
  }

  /**
   * With an errors member the result is the message, a space, then that JSON; without one the
   * message comes back unchanged.
   */
  public static String appendErrors(JsonObject json, String message) {
    JsonElement errors = json.get("errors");
    return message.concat(errors == null ? "" : (" " + errors));
  }

  public static String getStringField(JsonObject json, String name) {
    JsonElement value = json.get(name);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  public static void cancelQuietly(ScheduledFuture future) {
    if (future != null) {
      future.cancel(false);
    }
  }

  /**
   * Raising the attempt first makes the closing socket's handlers and timers stale.
   */
  public final void closeSocket(boolean immediately) {
    connectionAttempt++;
    cancelQuietly(connectTimeoutTask);
    cancelQuietly(keepAliveTask);
    WebSocket oldSocket = webSocket;
    webSocket = null;
    if (oldSocket == null) {
      return;
    }
    // OkHttp's close returns false when a close is already under way or the socket is gone, and
    // then the socket is cancelled outright.
    if (immediately || !oldSocket.close(1000, "Client closing")) {
      oldSocket.cancel();
      return;
    }
    // Give the graceful close a few seconds before cleaning up.
    scheduler.schedule(new DeferredTask(oldSocket, (byte) 5), 3, TimeUnit.SECONDS);
  }

  public final void handleFailure(long attempt, String message) {
    if (!isCurrentAttempt(attempt)) {
      return;
    }
    boolean wasConnected = connected;
    closeSocket(true);
    if (connected) {
      connected = false;
      dispatchEvent(stateListener, false);
    }

    // With retry disabled the count rises on each failure and the third gives up: 1 and 2 are not
    // above 2, but 3 is. The error listener and the start future then get the message. With retry
    // enabled this check never stops, and the count is raised below instead.
    if (!retryEnabled && ++retryCount > Math.max(0, 2)) {
      stopped = true;
      dispatchEvent(errorListener, message);
      CompletableFuture startFuture = this.startFuture;
      if (startFuture != null) {
        startFuture.completeExceptionally(new IllegalStateException(message));
      }
      return;
    }

    if (wasConnected) {
      dispatchEvent(errorListener, "Live chat connection was lost. Reconnecting...");
    }
    int delayAttempt = retryEnabled ? ++retryCount : retryCount;
    // Enabled: 1, 2, 5 and 10 seconds, then 15 seconds. Disabled: 500 ms per attempt, capped at
    // 3000, so 500 ms and then 1000 ms.
    long delayMillis =
        retryEnabled
            ? switch (delayAttempt) {
              case 1 -> 1000L;
              case 2 -> 2000L;
              case 3 -> 5000L;
              case 4 -> 10000L;
              default -> 15000L;
            }
            : Math.min(3000, 500L * delayAttempt);
    reconnectTask =
        scheduler.schedule(
            new ShutdownTask(this, (byte) 1),
            delayMillis,
            TimeUnit.MILLISECONDS);
  }

  public final boolean isCurrentAttempt(long attempt) {
    return attempt == connectionAttempt && !stopped && !disposed;
  }

  public final void connect() {
    if (stopped || disposed) {
      return;
    }
    // Each connection gets a new attempt number and request id, and stop's unsubscribe reuses the
    // request id.
    long attempt = ++connectionAttempt;
    state = STATE_CONNECTING;
    requestId = UUID.randomUUID().toString();
    try {
      config.validate();
      // The token and host go into JSON that is encoded as one-line, unpadded, URL-safe Base64 and
      // sent as header-<value> beside the aws-appsync-event-ws subprotocol.
      JsonObject headerJson = new JsonObject();
      headerJson.addProperty("Authorization", config.token);
      headerJson.addProperty("host", ChatConfig.resolveUri(config.realtimeUrl, "AppSyncHttp").getHost());
      String headerValue =
          Base64.encodeToString(
              headerJson.toString().getBytes(StandardCharsets.UTF_8),
              Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
      Request.Builder requestBuilder =
          new Request.Builder();
      java.net.URI appSyncHttpUri = ChatConfig.resolveUri(config.realtimeUrl, "AppSyncHttp");
      // The host swaps .appsync-api. for .appsync-realtime-api., the port is kept, http maps to ws
      // and any other scheme to wss, and the path becomes /event/realtime.
      String realtimeHost =
          appSyncHttpUri
              .getHost()
              .replace(
                  ".appsync-api.",
                  ".appsync-realtime-api.");
      URI realtimeUri;
      try {
        realtimeUri =
            new URI(
                "http".equalsIgnoreCase(appSyncHttpUri.getScheme()) ? "ws" : "wss",
                null,
                realtimeHost,
                appSyncHttpUri.getPort(),
                "/event/realtime",
                null,
                null);
      } catch (URISyntaxException exception) {
        throw new IllegalArgumentException("Invalid AppSyncHttp URL.", exception);
      }
      requestBuilder.url(realtimeUri.toString());
      requestBuilder.addHeader(
          "Sec-WebSocket-Protocol", "aws-appsync-event-ws, header-" + headerValue);
      Request request = requestBuilder.build();
      webSocket =
          webSocketFactory.newWebSocket(
              request, new ConnectHandler(this, attempt, (byte) 2));
      scheduleConnectTimeout(attempt);
    } catch (Exception exception) {
      handleFailure(attempt, describeError(exception));
    }
  }

  public final void executeSafely(Runnable command) {
    if (disposed) {
      return;
    }
    try {
      scheduler.execute(command);
    } catch (RejectedExecutionException ignored) {
    }
  }

  /**
   * Arrays are walked by element, and strings are parsed as JSON and walked again. Only objects
   * with a non-blank role, whose parsed message has vendor, channel and user ids, reach the
   * listener. For example, an array holding one JSON string yields an object at depth 2.
   */
  public final void parseEvents(int depth, JsonElement element) {
    if (element == null || element.isJsonNull() || depth > 8) {
      return;
    }
    if (element.isJsonArray()) {
      for (JsonElement child : element.getAsJsonArray()) {
        try {
          parseEvents(depth + 1, child);
        } catch (RuntimeException exception) {
          dispatchEvent(errorListener, "Invalid live chat event.");
        }
      }
      return;
    }
    if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
      String value = element.getAsString();
      if (!ChatConfig.isBlank(value)) {
        parseEvents(depth + 1, JsonParser.parseString(value));
      }
      return;
    }
    if (!element.isJsonObject()) {
      return;
    }
    JsonObject object = element.getAsJsonObject();
    if (ChatConfig.isBlank(getStringField(object, "role"))) {
      return;
    }
    ChatMessage message = ChatMessage.fromJson(object.toString());
    if (ChatConfig.isBlank(message.vendorId)
        || ChatConfig.isBlank(message.channelId)
        || ChatConfig.isBlank(message.userId)) {
      return;
    }
    dispatchEvent(eventListener, message);
  }

  public final void scheduleConnectTimeout(long attempt) {
    cancelQuietly(connectTimeoutTask);
    connectTimeoutTask =
        scheduler.schedule(
            new ConnectTimeoutTask(this, attempt, (byte) 0),
            15L,
            TimeUnit.SECONDS);
  }

  /**
   * Config errors throw here to the caller, and a CompletionHandler is attached to the same future
   * that is returned.
   */
  public final synchronized CompletableFuture start() {
    if (disposed) {
      throw new IllegalStateException("LiveChatWebSocket is disposed.");
    }
    config.validate();
    CompletableFuture future = new CompletableFuture<>();
    scheduler.execute(new SubscribeTask(this, future, (byte) 0));
    future.whenComplete(new CompletionHandler(this, future, (byte) 1));
    return future;
  }

  /**
   * Setting stopped first makes isCurrentAttempt false for callbacks still in flight. An
   * unfinished start future fails with CancellationException and is then dropped.
   */
  public final void stop(boolean immediately) {
    stopped = true;
    cancelQuietly(reconnectTask);
    if (webSocket != null && state == STATE_SUBSCRIBED) {
      JsonObject message = new JsonObject();
      message.addProperty("type", "unsubscribe");
      message.addProperty("id", requestId);
      webSocket.send(message.toString());
    }
    closeSocket(immediately);
    if (connected) {
      connected = false;
      dispatchEvent(stateListener, false);
    }

    if (startFuture != null && !startFuture.isDone()) {
      startFuture.completeExceptionally(new CancellationException("Live chat was stopped."));
    }
    startFuture = null;
  }

  @Override
  public final synchronized void close() {
    // Repeat calls do nothing, and once disposed is set, connect, start and executeSafely refuse
    // new work.
    if (disposed) {
      return;
    }
    disposed = true;
    scheduler.execute(new ShutdownTask(this, (byte) 0));
  }
}
