/*
 * Turns the OkHttp socket callbacks of one attempt into calls on its LiveChatWebSocket. Every
 * callback goes through owner.executeSafely. The open event and each message are acted on only
 * while the attempt number captured at construction is still the owner's current attempt. Incoming
 * text is parsed as a JSON object and dispatched on its "type" field, which drives the owner's
 * state, retry count, start future and keep-alive timer. Closing, failures and error messages all
 * end in owner.handleFailure with a message text.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Speaks the realtime socket's protocol for one connection attempt: connection_init once open,
 * subscribe to the allowed channel on connection_ack, "data" events to parseEvents, and a
 * keep-alive watch from the connection timeout the server announces. Work runs on the socket's
 * scheduler; callbacks of an older attempt are dropped.
 */
public final class ConnectHandler extends WebSocketListener {
    public final LiveChatWebSocket owner;
    public final long attempt;
    public final byte kind;

    public ConnectHandler(LiveChatWebSocket owner, long attempt, byte kind) {
        this.owner = owner;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        owner.executeSafely(() -> {
            if (owner.isCurrentAttempt(attempt)) {
                webSocket.send("{\"type\":\"connection_init\"}");
            }
        });
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        owner.executeSafely(() -> handleMessage(webSocket, text));
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        // The server's close is answered with the normal closure code 1000, and the attempt is
        // then failed through handleFailure, the same way as a network failure.
        webSocket.close(1000, null);
        owner.executeSafely(() -> owner.handleFailure(attempt, "Live chat connection closed."));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
        owner.executeSafely(() -> owner.handleFailure(attempt, LiveChatWebSocket.describeError(t)));
    }

    public final void handleMessage(WebSocket webSocket, String text) {
        LiveChatWebSocket owner = this.owner;
        // A message from a replaced attempt is ignored, so an old socket cannot change the state
        // of the current connection.
        if (!owner.isCurrentAttempt(attempt)) {
            return;
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            LiveChatWebSocket.dispatchEvent(owner.errorListener, "Invalid live chat event.");
            return;
        }
        String type = LiveChatWebSocket.getStringField(json, "type");
        switch (type) {
            case "connection_ack": {
                JsonElement timeout = json.get("connectionTimeoutMs");
                if (timeout != null && timeout.isJsonPrimitive()) {
                    // A connectionTimeoutMs value in the ack replaces the idle timeout that
                    // watchKeepAlive uses; without it, the owner's previous value stays.
                    owner.idleTimeoutMillis = timeout.getAsLong();
                }
                watchKeepAlive();
                JsonObject authorization = new JsonObject();
                authorization.addProperty("Authorization", owner.config.token);
                // The authorization block carries the token and the host of the realtime URL as
                // resolved by ChatConfig.resolveUri.
                authorization.addProperty("host", ChatConfig.resolveUri(owner.config.realtimeUrl, "AppSyncHttp").getHost());
                JsonObject subscribe = new JsonObject();
                subscribe.addProperty("type", "subscribe");
                subscribe.addProperty("id", owner.requestId);
                subscribe.addProperty("channel", owner.config.allowedChannel);
                subscribe.add("authorization", authorization);
                webSocket.send(subscribe.toString());
                return;
            }
            case "ka":
                watchKeepAlive();
                return;
            case "subscribe_success":
                LiveChatWebSocket.cancelQuietly(owner.connectTimeoutTask);
                // Once subscribed, the connect timeout is cancelled and the state becomes 2, which
                // ConnectTimeoutTask treats as done. Retries reset, the state listener hears true
                // only on the change to connected, and any pending start future completes.
                owner.state = 2;
                owner.retryCount = 0;
                if (!owner.connected) {
                    owner.connected = true;
                    LiveChatWebSocket.dispatchEvent(owner.stateListener, true);
                }
                if (owner.startFuture != null) {
                    owner.startFuture.complete(null);
                }
                return;
            case "data":
                // Only data carrying this socket's subscription id is parsed.
                if (owner.requestId.equals(LiveChatWebSocket.getStringField(json, "id"))) {
                    owner.parseEvents(0, json.get("event"));
                }
                return;
            case "subscribe_error":
            case "connection_error":
            case "error":
                // The error type becomes the message; for example, "subscribe_error" gives "Live
                // chat subscribe error.", which then passes through appendErrors with the JSON.
                owner.handleFailure(attempt, LiveChatWebSocket.appendErrors(json, "Live chat " + type.replace('_', ' ') + "."));
                return;
            default:
        }
    }

    /** A connection that sends no keep-alive within the announced timeout is failed. */
    public final void watchKeepAlive() {
        // Each ack or "ka" replaces the pending timer, so the failure fires only after
        // idleTimeoutMillis pass with no keep-alive.
        LiveChatWebSocket.cancelQuietly(owner.keepAliveTask);
        owner.keepAliveTask = owner.scheduler.schedule(
                () -> owner.handleFailure(attempt, "Live chat connection timed out."),
                owner.idleTimeoutMillis, TimeUnit.MILLISECONDS);
    }
}
