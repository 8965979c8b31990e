package unnamed;

/**
 * Kind 3: after a send, the attachments of the message the server stored are cached, as long as
 * the manager is still open.
 */
public final class ManagerCallback implements ResultCallback4 {
    public final LiveChatManager manager;
    public final byte kind;

    public ManagerCallback(LiveChatManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (result != null && !manager.disposed) {
            manager.cacheAttachments((ChatMessage) result);
        }
    }
}
