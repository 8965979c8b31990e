package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * Once a start's future is done it stops being the pending start.
 */
public final class CompletionHandler implements BiConsumer {
    public final LiveChatWebSocket owner;
    public final CompletableFuture future;
    public final byte kind;

    public CompletionHandler(LiveChatWebSocket owner, CompletableFuture future, byte kind) {
        this.owner = owner;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result, Object error) {
        owner.executeSafely(() -> {
            if (owner.startFuture == future) {
                owner.startFuture = null;
            }
        });
    }
}
