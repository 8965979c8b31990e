package unnamed;

/**
 * Fails a connection attempt that has not subscribed by the time it runs.
 */
public final class ConnectTimeoutTask implements Runnable {
    public final LiveChatWebSocket owner;
    public final long attempt;
    public final byte kind;

    public ConnectTimeoutTask(LiveChatWebSocket owner, long attempt, byte kind) {
        this.owner = owner;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (owner.isCurrentAttempt(attempt) && owner.state != 2) {
            owner.handleFailure(attempt, "Live chat connection timed out.");
        }
    }
}
