package unnamed;

import android.content.Intent;

/**
 * A push message's intent being processed, and what is told when processing ends.
 */
public final class MessageProcessor {
    public final Intent intent;
    public final Completer completer;

    public MessageProcessor(Intent intent, Completer completer) {
        this.intent = intent;
        this.completer = completer;
    }

    public interface Completer {
        void setResult(Object result);
    }
}
