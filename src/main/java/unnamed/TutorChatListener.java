package unnamed;

/**
 * Delivers the tutor model's replies to the window that asked: the reply is shown as the agent's
 * message and the input is enabled again.
 */
public final class TutorChatListener implements Callback, ModelTier {
    public final TutorWindow window;

    public TutorChatListener(TutorWindow window) {
        this.window = window;
    }

    @Override
    public final void onResult(Object reply) {
        TutorWindow window = this.window;
        window.setInputEnabled(true);
        String text = (String) reply;
        if (!TextUtils2.isBlank(text)) {
            window.addAgentReply(text);
        }
    }
}
