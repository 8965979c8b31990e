package unnamed;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/**
 * Ends a history load on the main thread: frees the pending slot when the load is still the
 * pending one, and, when it gave messages for the current generation, shows them in place of what
 * was shown under the same ids (read states change).
 */
public final class FailureHandler implements Consumer {
    public final LiveChatController controller;
    public final long generation;
    public final CompletableFuture future;

    public FailureHandler(LiveChatController controller, long generation, CompletableFuture future) {
        this.controller = controller;
        this.generation = generation;
        this.future = future;
    }

    @Override
    public final void accept(Object result) {
        LiveChatController controller = this.controller;
        if (controller.pendingSend == future) {
            controller.pendingSend = null;
        }
        if (!(result instanceof List) || !controller.isCurrent(generation)) {
            return;
        }
        for (Object item : (List) result) {
            ChatMessage message = (ChatMessage) item;
            controller.messages.put(message.messageId, LiveChatController.messageToJson(message, message.messageId,
                    "user".equalsIgnoreCase(message.role) ? "sent" : "received"));
        }
        controller.pushMessagesToWeb();
    }
}
