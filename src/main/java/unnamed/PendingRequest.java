package unnamed;

/**
 * A request ApiClient has sent and not yet answered. tag is the id request() returned; once
 * cancelled, or with its listener cleared, the reply is dropped.
 */
public final class PendingRequest {
    public final String tag;
    public final Object lock = new Object();
    public final Object listenerLock = new Object();
    public boolean cancelled;
    public ResponseHandler listener;
    public ResponseHandler errorListener;

    public PendingRequest(String tag, ResponseHandler listener) {
        this.tag = tag;
        this.listener = listener;
        this.errorListener = listener;
    }
}
