package unnamed;

/**
 * Work on the socket's scheduler: kind 0 stops the socket for good and shuts the scheduler down
 * (a graceful close still scheduled runs); kind 1 is a scheduled reconnect.
 */
public final class ShutdownTask implements Runnable {
    public final LiveChatWebSocket owner;
    public final byte kind;

    public ShutdownTask(LiveChatWebSocket owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            owner.stop(false);
            owner.scheduler.shutdown();
            return;
        }
        owner.connect();
    }
}
