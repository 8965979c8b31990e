package unnamed;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/**
 * Hands a history request's outcome to the main thread (FutureCompletion), while the
 * controller's generation is still the one it was asked under.
 */
public final class HistoryLoadCallback implements BiConsumer {
    public final LiveChatController controller;
    public final long generation;
    public final CompletableFuture future;
    public final LiveChatManager manager;

    public HistoryLoadCallback(LiveChatController controller, long generation, CompletableFuture future, LiveChatManager manager) {
        this.controller = controller;
        this.generation = generation;
        this.future = future;
        this.manager = manager;
    }

    @Override
    public final void accept(Object result, Object error) {
        controller.postIfCurrent(new FutureCompletion(controller, future, (Throwable) error, (List) result, manager, generation), generation);
    }
}
