package unnamed;

/**
 * Reply to a server request. Kind 29: a notification's form was posted; a failed reply leaves its
 * message on the action, then the form's handler runs.
 */
public final class ResponseCallback implements ResponseHandler {
    public final Object target;
    public final Object argument;
    public final Object handler;
    public final byte kind;

    public ResponseCallback(Object target, Object argument, Object handler, byte kind) {
        this.target = target;
        this.argument = argument;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onResponse(ServerResponse response) {
        NotifyActionItem action = (NotifyActionItem) target;
        if (!response.success) {
            action.errorMessage = (String) response.message;
        }
        ((Runnable) handler).run();
    }
}
