package unnamed;

import java.util.function.BiConsumer;

/**
 * The end of a live chat connect attempt: DispatchTask kind 5 clears the connecting state on the
 * main thread when the attempt failed.
 */
public final class ConnectCompletion implements BiConsumer {
    public final LiveChatController controller;
    public final long generation;

    public ConnectCompletion(LiveChatController controller, long generation) {
        this.controller = controller;
        this.generation = generation;
    }

    @Override
    public final void accept(Object value, Object error) {
        controller.postIfCurrent(new DispatchTask(controller, error, (byte) 5), generation);
    }
}
