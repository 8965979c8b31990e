package unnamed;

/**
 * Kind 1: runs the live chat's action on the main thread only while the controller is still on
 * the generation the action was posted for.
 */
public final class DelayedRunnable implements Runnable {
    public final LiveChatController controller;
    public final long generation;
    public final Runnable action;
    public final byte kind;

    public DelayedRunnable(LiveChatController controller, long generation, Runnable action, byte kind) {
        this.controller = controller;
        this.generation = generation;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (controller.isCurrent(generation)) {
            action.run();
        }
    }
}
