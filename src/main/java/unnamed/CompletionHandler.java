package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * Once a start's future is done it stops being the pending start. Kind 1 (built with a
 * CallbackFuture) completes that future with the result or the error it is handed.
 */
public final class CompletionHandler implements BiConsumer, DbFunction {
    public final LiveChatWebSocket owner;
    public final CompletableFuture future;
    public final byte kind;

    public CompletionHandler(LiveChatWebSocket owner, CompletableFuture future, byte kind) {
        this.owner = owner;
        this.future = future;
        this.kind = kind;
    }

    public CompletionHandler(CallbackFuture target, byte kind) {
        this.owner = null;
        this.future = target.future;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        ((TaskFuture) this.future).set(result);
        return null;
    }

    @Override
    public final void fail(Throwable error) {
        this.future.completeExceptionally(error);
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
