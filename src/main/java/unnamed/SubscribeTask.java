package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * start()'s step on the socket's scheduler: takes the future as the pending start and connects,
 * or completes it at once when already subscribed.
 */
public final class SubscribeTask implements Runnable {
    public final LiveChatWebSocket owner;
    public final CompletableFuture future;
    public final byte kind;

    public SubscribeTask(LiveChatWebSocket owner, CompletableFuture future, byte kind) {
        this.owner = owner;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LiveChatWebSocket owner = this.owner;
        if (owner.disposed) {
            future.cancel(false);
            return;
        }
        if (owner.startFuture != null && owner.startFuture != future) {
            owner.startFuture.cancel(false);
        }
        owner.startFuture = future;
        if (owner.connected) {
            future.complete(null);
            return;
        }
        owner.stopped = false;
        owner.retryCount = 0;
        owner.connect();
    }
}
