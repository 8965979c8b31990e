package unnamed;

import java.util.ArrayList;

/**
 * Puts saved tutor messages back into the tutor window (its context and its page), with the
 * prompt they answered.
 */
public final class HistoryRestoreTask implements Runnable {
    public final TutorWindow window;
    public final ArrayList messages;
    public final String prompt;

    public HistoryRestoreTask(TutorWindow window, ArrayList messages, String prompt) {
        this.window = window;
        this.messages = messages;
        this.prompt = prompt;
    }

    @Override
    public final void run() {
        window.restoreHistory(prompt, messages);
    }
}
