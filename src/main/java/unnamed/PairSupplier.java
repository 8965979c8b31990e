package unnamed;

import java.util.function.Supplier;

/**
 * The background step of clearing the live chat (kind 2): the old connection is let finish
 * closing and the cached attachments are deleted. The result is "" on success, or the reason.
 */
public final class PairSupplier implements Supplier {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairSupplier(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        LiveChatController controller = (LiveChatController) first;
        try {
            ((LiveChatManager) second).awaitShutdown();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "The connection did not close.";
        }
        LiveChatController.deleteRecursively(controller.mediaCacheDir);
        return controller.mediaCacheDir.exists() ? "Cached attachments remain." : "";
    }
}
