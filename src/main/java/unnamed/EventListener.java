package unnamed;

/**
 * The live chat socket's listeners, one role a kind: 0 a message (attachments cached, then
 * handed on, off the socket's thread), 1 an error text, 2 the connected state.
 */
public final class EventListener implements ResultCallback4 {
    public final LiveChatManager manager;
    public final byte kind;

    public EventListener(LiveChatManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        LiveChatManager manager = this.manager;
        if (manager.disposed) {
            return;
        }
        switch (kind) {
            case 0:
                manager.callbackExecutor.execute(new DispatchTask(manager, object, (byte) 2));
                return;
            case 1:
                manager.reportError((String) object);
                return;
            default:
                LiveChatWebSocket.dispatchEvent(manager.fallbackCall, object);
        }
    }
}
